/*
 * Declares the home contract for BaseSyncStep beans: two create overloads, a lookup by string key,
 * and conversion of one repository item or a raw Collection of them into beans. Create and find
 * declare checked CreateException and FinderException, and both also list unchecked EJBException.
 */
package atg.searchadmin.repository.beans.pv;

import atg.repository.RepositoryItem;
import atg.searchadmin.repository.beans.BaseSyncStepHome;

import java.util.Collection;

import javax.ejb.EJBException;
import javax.ejb.FinderException;

public interface BaseSyncStepHome_PV extends BaseSyncStepHome
{

    public atg.searchadmin.repository.beans.BaseSyncStep create()
             throws javax.ejb.CreateException, EJBException;

    public atg.searchadmin.repository.beans.BaseSyncStep create(String pId)
             throws javax.ejb.CreateException, EJBException;

    public atg.searchadmin.repository.beans.BaseSyncStep findByPrimaryKey(String pId)
             throws FinderException, EJBException;

    public Collection wrapRepositoryItems(Collection pRepositoryItems);

    public atg.searchadmin.repository.beans.BaseSyncStep wrapRepositoryItem(RepositoryItem pItem);
}
