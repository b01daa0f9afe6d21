package de.rendavia.mticket.model.ticket;

import com.google.gson.JsonObject;

import de.rendavia.mticket.common.GsonProvider;

import java.util.List;
import java.util.Map;

/**
 * The template of a downloaded ticket: the pages the ticket screen shows (HTML), the ticket type
 * that decides its layout, and the header template (rows of header elements and their images).
 */
public class TicketDetails {

    private String purchaseId;
    private Template template;
    private HeaderTemplate headerTemplate;

    public String getPurchaseId() {
        return purchaseId;
    }

    public void setPurchaseId(String purchaseId) {
        this.purchaseId = purchaseId;
    }

    public Template getTemplate() {
        return template;
    }

    public HeaderTemplate getHeaderTemplate() {
        return headerTemplate;
    }

    /**
     * The ticket's look: product type ("vdv", "ipsi" or another), its pages and its ticket type.
     * A ticket type with header layouts is a FareTicket, else a BodyLayoutTicket.
     */
    public static class Template {
        private String productType;
        private List<String> pages;
        private JsonObject ticketType;
        private transient TicketType parsedType;
        private boolean ipsiLayout;

        public String getProductType() {
            return productType;
        }

        public List<String> getPages() {
            return pages;
        }

        public TicketType getTicketType() {
            if (parsedType == null && ticketType != null) {
                Class<? extends TicketType> cls = ticketType.has("globalHeaderLayout") ? FareTicket.class : BodyLayoutTicket.class;
                parsedType = GsonProvider.getGson().fromJson(ticketType, cls);
            }
            return parsedType;
        }

        /**
         * IPSI tickets draw their pages from the top: the header is laid over them.
         */
        public void prepareIpsiLayout() {
            ipsiLayout = true;
        }

        public boolean isIpsiLayout() {
            return ipsiLayout;
        }
    }

    /**
     * The header above the ticket pages: the ticket (a TicketHeader) and the images its
     * accelerator elements name.
     */
    public static class HeaderTemplate {
        private TicketHeader ticket;
        private Map<String, String> imageMap;

        public TicketHeader getTicket() {
            return ticket;
        }

        public Map<String, String> getImageMap() {
            return imageMap == null ? java.util.Collections.<String, String>emptyMap() : imageMap;
        }
    }
}
