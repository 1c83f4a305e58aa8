package atg.searchadmin.repository.beans;

import atg.repository.RepositoryItem;
import atg.searchadmin.repository.beans.pv.ExternalContentItemHome_PV;

import java.io.Serializable;
import java.util.Collection;

/**
 * Do not try to edit or extend this class manually.
 *
 * @see atg.searchadmin.repository.beans.pv.ExternalContentItemHome_PV
 * @beanclass=atg.searchadmin.repository.beans.ExternalContentItem
 */
abstract class _ExternalContentItemHome_Impl
        implements ExternalContentItemHome_PV, Serializable {

    /**
     * Returns a Collection of ExternalContentItems
     * given a Collection of RepositoryItems.
     * Default implementation returns null.  This method should be used
     * only for repository backed beans.
     *
     * @param pRepositoryItems A Collection of RepositoryItems
     * @return A Collection of ExternalContentItems wrapping the passed in
     * items
     */
    public Collection wrapRepositoryItems(Collection pRepositoryItems) {
        // Returns null, not an empty collection, so callers must check for null before iterating.
        return null;
    }

    /**
     * Returns an ExternalContentItem
     * given a repository item
     * Default implementation returns null.  This method should be used
     * only for repository backed beans.
     *
     * @param pRepositoryItem A RepositoryItem
     * @return A single ExternalContentItem wrapping the passed in
     * item
     */
    public ExternalContentItem wrapRepositoryItem(RepositoryItem pRepositoryItem) {

        // Returns null for any item, including a null one, so callers must check the result.
        return null;
    }
}
