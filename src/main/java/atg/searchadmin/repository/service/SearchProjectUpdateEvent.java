/*
 * Value object taken by SearchProjectUpdateListener.onAfterIndexingTask, holding a project id and
 * a set of search environments.
 */
package atg.searchadmin.repository.service;

import atg.repository.search.routing.beans.SearchEnvironment;

import java.util.Set;

public class SearchProjectUpdateEvent {

    // Class version string
    public static String CLASS_VERSION = "$Id: //application/SearchAdmin/version/10.0.3/common/src/java/atg/searchadmin/repository/service/SearchProjectUpdateEvent.java#2 $$Change: 651448 $";

    // the project ID
    private String mProjectId;

    public String getProjectId() {
        return mProjectId;
    }
    public void setProjectId(String pProjectId) {
        mProjectId = pProjectId;
    }

    // The Envs to update
    private Set<SearchEnvironment> mEnvId;

    /**
     * Returns SearchEnvironment objects, not ids, despite the name; it is null until set.
     */
    public Set<SearchEnvironment> getEnvId() {
        return mEnvId;
    }
    public void setEnvId(Set<SearchEnvironment> pEnvId) {
        mEnvId = pEnvId;
    }

    // -------------------------------------

    public SearchProjectUpdateEvent() {
    }

    /**
     * Stores the given set reference as is, so later changes the caller makes to that set show
     * through getEnvId.
     */
    public SearchProjectUpdateEvent(String pProjectId, Set<SearchEnvironment> pEnvId) {
        mProjectId = pProjectId;
        mEnvId = pEnvId;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        // The text includes only the project id; the environment set is left out.
        StringBuffer buf = new StringBuffer();

        buf.append("SearchProjectUpdateEvent, ID: ");
        buf.append(mProjectId);

        return buf.toString();
    }
}
