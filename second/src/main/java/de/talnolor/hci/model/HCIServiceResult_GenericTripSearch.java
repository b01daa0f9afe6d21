/*
 * Declares eighteen properties, each as a getter and a setter with matching names, and no default
 * methods, so every implementing result class supplies the storage and decides whether lists are
 * copied or may be null. The out and ret groups mirror each other with five members apiece:
 * connection groups, connections, the two scroll context strings ending in B and F, and global
 * messages.
 */
package de.talnolor.hci.model;

import java.util.List;

/**
 * What trip search results have in common (TripSearch, SearchOnTrip), so that code reading
 * connections, scroll contexts and messages serves both.
 */
public interface HCIServiceResult_GenericTripSearch {

    /**
     * Eight members carry no out or ret prefix: these two, common, fpB, fpE, planrtTS, sotCtxt and
     * trfRes.
     */
    Integer getBfATS();

    Integer getBfIOSTS();

    HCICommon getCommon();

    String getFpB();

    String getFpE();

    List<HCIConnectionScoreGroup> getOutConGrpL();

    List<HCIConnection> getOutConL();

    String getOutCtxScrB();

    String getOutCtxScrF();

    List<HCIMessage> getOutGlobMsgL();

    String getPlanrtTS();

    List<HCIConnectionScoreGroup> getRetConGrpL();

    List<HCIConnection> getRetConL();

    String getRetCtxScrB();

    String getRetCtxScrF();

    List<HCIMessage> getRetGlobMsgL();

    HCISOTContext getSotCtxt();

    HCITariffResult getTrfRes();

    void setBfATS(Integer bfATS);

    void setBfIOSTS(Integer bfIOSTS);

    void setCommon(HCICommon common);

    void setFpB(String fpB);

    void setFpE(String fpE);

    void setOutConGrpL(List<HCIConnectionScoreGroup> outConGrpL);

    void setOutConL(List<HCIConnection> outConL);

    void setOutCtxScrB(String outCtxScrB);

    void setOutCtxScrF(String outCtxScrF);

    void setOutGlobMsgL(List<HCIMessage> outGlobMsgL);

    void setPlanrtTS(String planrtTS);

    void setRetConGrpL(List<HCIConnectionScoreGroup> retConGrpL);

    void setRetConL(List<HCIConnection> retConL);

    void setRetCtxScrB(String retCtxScrB);

    void setRetCtxScrF(String retCtxScrF);

    void setRetGlobMsgL(List<HCIMessage> retGlobMsgL);

    void setSotCtxt(HCISOTContext sotCtxt);

    void setTrfRes(HCITariffResult trfRes);
}
