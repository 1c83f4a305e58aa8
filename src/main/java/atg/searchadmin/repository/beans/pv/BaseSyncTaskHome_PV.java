/*
 * Declares the home contract for BaseSyncTask beans: creation with or without an id, lookup by
 * key, two collection finders keyed by a content source id or a project id, and wrapping of
 * repository items into beans.
 */
package atg.searchadmin.repository.beans.pv;

import atg.repository.RepositoryItem;
import atg.searchadmin.repository.beans.BaseSyncTaskHome;

import java.util.Collection;

import javax.ejb.EJBException;
import javax.ejb.FinderException;

public interface BaseSyncTaskHome_PV extends BaseSyncTaskHome
{

    public atg.searchadmin.repository.beans.BaseSyncTask create()
             throws javax.ejb.CreateException, EJBException;

    public atg.searchadmin.repository.beans.BaseSyncTask create(String pId)
             throws javax.ejb.CreateException, EJBException;

    public atg.searchadmin.repository.beans.BaseSyncTask findByPrimaryKey(String pId)
             throws FinderException, EJBException;

    /**
     * Returns a raw Collection and, like findByProject, declares FinderException as a checked
     * exception that callers must handle.
     */
    public java.util.Collection findByContentSource(String pContentSourceId)
             throws FinderException, EJBException;

    public java.util.Collection findByProject(String pPRojectId)
             throws FinderException, EJBException;

    public Collection wrapRepositoryItems(Collection pRepositoryItems);

    public atg.searchadmin.repository.beans.BaseSyncTask wrapRepositoryItem(RepositoryItem pItem);
}
