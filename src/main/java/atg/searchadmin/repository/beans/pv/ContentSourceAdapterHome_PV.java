/*
 * Declares the home contract for ContentSourceAdapter beans: creation with or without an id,
 * lookup by key, a findAll returning a raw Collection, and a finder by handling service string.
 */
package atg.searchadmin.repository.beans.pv;

import atg.repository.RepositoryItem;
import atg.searchadmin.repository.beans.ContentSourceAdapterHome;

import java.util.Collection;

import javax.ejb.EJBException;
import javax.ejb.FinderException;

public interface ContentSourceAdapterHome_PV extends ContentSourceAdapterHome
{

    public atg.searchadmin.repository.beans.ContentSourceAdapter create()
             throws javax.ejb.CreateException, EJBException;

    public atg.searchadmin.repository.beans.ContentSourceAdapter create(String pId)
             throws javax.ejb.CreateException, EJBException;

    public atg.searchadmin.repository.beans.ContentSourceAdapter findByPrimaryKey(String pId)
             throws FinderException, EJBException;

    public java.util.Collection findAll() throws FinderException, EJBException;

    /**
     * Apart from findByPrimaryKey, it is the only finder here that returns a single
     * ContentSourceAdapter rather than a Collection.
     */
    public atg.searchadmin.repository.beans.ContentSourceAdapter findByHandlingService(String pHandlingService)
             throws FinderException, EJBException;

    public Collection wrapRepositoryItems(Collection pRepositoryItems);

    public atg.searchadmin.repository.beans.ContentSourceAdapter wrapRepositoryItem(RepositoryItem pItem);
}
