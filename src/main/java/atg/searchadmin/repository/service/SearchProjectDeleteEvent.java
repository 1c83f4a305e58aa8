package atg.searchadmin.repository.service;

/**
 * Carries only the id of the search project being deleted to each SearchProjectDeleteListener.
 */
public class SearchProjectDeleteEvent {

    public static String CLASS_VERSION = "$Id: //application/SearchAdmin/version/10.0.3/common/src/java/atg/searchadmin/repository/service/SearchProjectDeleteEvent.java#2 $$Change: 651448 $";

    // the project ID
    private String mProjectId;

    public String getProjectId() {
        return mProjectId;
    }
    public void setProjectId(String pProjectId) {
        mProjectId = pProjectId;
    }

    // -------------------------------------

    /**
     * Creates an empty event.
     */
    public SearchProjectDeleteEvent() {
    }

    /**
     * Creates an event with the id of the search project to delete.
     * 
     * @param pProjectId
     */
    public SearchProjectDeleteEvent(String pProjectId) {
        mProjectId = pProjectId;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        StringBuffer buf = new StringBuffer();

        buf.append("SearchProjectDeleteEvent, ID: ");
        // A null project id prints as "null".
        buf.append(mProjectId);

        return buf.toString();
    }
}
