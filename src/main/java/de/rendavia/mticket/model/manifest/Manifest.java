package de.rendavia.mticket.model.manifest;

import java.util.ArrayList;
import java.util.List;

/**
 * The shop's manifest (manifest): its messages, semesters, holidays and the
 * credentials of protected hosts, which the manifest sync stores.
 */
public class Manifest {

    private List<ManifestMessage> messages;
    private List<Semester> semesters;
    private List<java.util.Date> holidays;
    private List<HtaccessEntry> htaccess;

    public List<ManifestMessage> getMessages() {
        return messages == null ? new ArrayList<ManifestMessage>() : messages;
    }

    public List<Semester> getSemesters() {
        return semesters == null ? new ArrayList<Semester>() : semesters;
    }

    public List<java.util.Date> getHolidays() {
        return holidays == null ? new ArrayList<java.util.Date>() : holidays;
    }

    public List<HtaccessEntry> getHtaccess() {
        return htaccess == null ? new ArrayList<HtaccessEntry>() : htaccess;
    }
}
