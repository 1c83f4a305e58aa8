/*
 * Declares the home contract for ContentSourceTargetIds beans: two create overloads, a lookup by
 * string key, and wrapping of one repository item or a raw Collection of them into beans.
 */
package atg.searchadmin.repository.beans.pv;

import atg.repository.RepositoryItem;
import atg.searchadmin.repository.beans.ContentSourceTargetIdsHome;

import java.util.Collection;

import javax.ejb.EJBException;
import javax.ejb.FinderException;

public interface ContentSourceTargetIdsHome_PV extends ContentSourceTargetIdsHome
{

    public atg.searchadmin.repository.beans.ContentSourceTargetIds create()
             throws javax.ejb.CreateException, EJBException;

    public atg.searchadmin.repository.beans.ContentSourceTargetIds create(String pId)
             throws javax.ejb.CreateException, EJBException;

    /**
     * Returns one bean and declares FinderException, a checked exception, alongside unchecked
     * EJBException.
     */
    public atg.searchadmin.repository.beans.ContentSourceTargetIds findByPrimaryKey(String pId)
             throws FinderException, EJBException;

    public Collection wrapRepositoryItems(Collection pRepositoryItems);

    public atg.searchadmin.repository.beans.ContentSourceTargetIds wrapRepositoryItem(RepositoryItem pItem);
}
