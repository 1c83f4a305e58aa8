package atg.searchadmin.repository.beans;

import atg.repository.RepositoryItem;
import atg.searchadmin.repository.beans.pv.IndexVersionHome_PV;

import java.io.Serializable;
import java.util.Collection;

/**
 * This abstract class implements the pv interface for the IndexVersionHome.
 * The wrap methods return null here; the repository based home overrides them.
 */
abstract class _IndexVersionHome_Impl
    implements IndexVersionHome_PV, Serializable
{
    
    /**
     * Both wrap methods return null for any input. _IndexVersionHome_ReposImpl overrides them, and
     * the bean home keeps the null result.
     */
    public Collection wrapRepositoryItems(Collection pRepositoryItems) {
        return null;
    }
    public IndexVersion wrapRepositoryItem(RepositoryItem pRepositoryItem) {
        return null;
    }
}
