/*
 * Declares the home contract for AuditDataElement beans: two create overloads and a finder by
 * string key return an AuditDataElement, and two wrap methods turn repository items into beans.
 * Create and find report failure through checked CreateException or FinderException, and also list
 * unchecked EJBException.
 */
package atg.searchadmin.repository.beans.pv;

import atg.repository.RepositoryItem;
import atg.searchadmin.repository.beans.AuditDataElementHome;

import java.util.Collection;

import javax.ejb.EJBException;
import javax.ejb.FinderException;

public interface AuditDataElementHome_PV extends AuditDataElementHome
{

    public atg.searchadmin.repository.beans.AuditDataElement create()
             throws javax.ejb.CreateException, EJBException;

    public atg.searchadmin.repository.beans.AuditDataElement create(String pId)
             throws javax.ejb.CreateException, EJBException;

    public atg.searchadmin.repository.beans.AuditDataElement findByPrimaryKey(String pId)
             throws FinderException, EJBException;

    /**
     * Takes and returns a raw Collection, so element types are not checked at compile time.
     */
    public Collection wrapRepositoryItems(Collection pRepositoryItems);

    public atg.searchadmin.repository.beans.AuditDataElement wrapRepositoryItem(RepositoryItem pItem);
}
