/*
 * Declares the home contract for BaseCustomizationDataSelection beans: creation with or without an
 * id, lookup by key, collection finders and wrapping of repository items into beans. The
 * collection finders take string ids of a related ContentSourceAdapter or ExtraConfig and return
 * raw Collections, while create and find calls declare checked CreateException or FinderException.
 */
package atg.searchadmin.repository.beans.pv;

import atg.repository.RepositoryItem;
import atg.searchadmin.repository.beans.BaseCustomizationDataSelectionHome;

import java.util.Collection;

import javax.ejb.EJBException;
import javax.ejb.FinderException;

public interface BaseCustomizationDataSelectionHome_PV extends BaseCustomizationDataSelectionHome
{

    public atg.searchadmin.repository.beans.BaseCustomizationDataSelection create()
             throws javax.ejb.CreateException, EJBException;

    public atg.searchadmin.repository.beans.BaseCustomizationDataSelection create(String pId)
             throws javax.ejb.CreateException, EJBException;

    public atg.searchadmin.repository.beans.BaseCustomizationDataSelection findByPrimaryKey(String pId)
             throws FinderException, EJBException;

    /**
     * Takes no argument and, like the other collection finders here, returns a raw Collection
     * whose elements need a cast.
     */
    public java.util.Collection findAll() throws FinderException, EJBException;

    public java.util.Collection findByContentSourceAdapter(String pContentSourceAdapterId)
             throws FinderException, EJBException;

    public java.util.Collection findByExtraConfig(String pExtraConfigId)
             throws FinderException, EJBException;

    public Collection wrapRepositoryItems(Collection pRepositoryItems);

    public atg.searchadmin.repository.beans.BaseCustomizationDataSelection wrapRepositoryItem(RepositoryItem pItem);
}
