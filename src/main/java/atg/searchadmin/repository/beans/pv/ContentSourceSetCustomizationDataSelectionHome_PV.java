/*
 * Declares the home contract for ContentSourceSetCustomizationDataSelection beans: two create
 * overloads, a key lookup, findAll, and finders by adapter id, content source id and ExtraConfig
 * id, and each collection finder returns a raw Collection.
 */
package atg.searchadmin.repository.beans.pv;

import atg.repository.RepositoryItem;
import atg.searchadmin.repository.beans.ContentSourceSetCustomizationDataSelectionHome;

import java.util.Collection;

import javax.ejb.EJBException;
import javax.ejb.FinderException;

public interface ContentSourceSetCustomizationDataSelectionHome_PV extends ContentSourceSetCustomizationDataSelectionHome
{

    public atg.searchadmin.repository.beans.ContentSourceSetCustomizationDataSelection create()
             throws javax.ejb.CreateException, EJBException;

    public atg.searchadmin.repository.beans.ContentSourceSetCustomizationDataSelection create(String pId)
             throws javax.ejb.CreateException, EJBException;

    public atg.searchadmin.repository.beans.ContentSourceSetCustomizationDataSelection findByPrimaryKey(String pId)
             throws FinderException, EJBException;

    /**
     * Takes no argument and returns a raw Collection, so callers cast each element.
     */
    public java.util.Collection findAll() throws FinderException, EJBException;

    public java.util.Collection findByContentSourceAdapter(String pContentSourceAdapterId)
             throws FinderException, EJBException;

    /**
     * Repeats the base home's finders and adds this lookup by content source id.
     */
    public java.util.Collection findByContentSourceSet(String pContentSourceId)
             throws FinderException, EJBException;

    /**
     * Takes an ExtraConfig id string and, like the other finders, declares checked
     * FinderException.
     */
    public java.util.Collection findByExtraConfig(String pExtraConfigId)
             throws FinderException, EJBException;

    public Collection wrapRepositoryItems(Collection pRepositoryItems);

    /**
     * Converts one RepositoryItem into a ContentSourceSetCustomizationDataSelection, while
     * wrapRepositoryItems above takes and returns a raw Collection instead.
     */
    public atg.searchadmin.repository.beans.ContentSourceSetCustomizationDataSelection wrapRepositoryItem(RepositoryItem pItem);
}
