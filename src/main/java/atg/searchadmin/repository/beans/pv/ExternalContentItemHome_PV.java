/*
 * Declares the home contract for ExternalContentItem beans: two create overloads, a key lookup,
 * and collection finders by CSA id, by name and name hash, and by membership or non-membership of
 * item GUIDs in a content source, with two of them bounded by an int range.
 */
package atg.searchadmin.repository.beans.pv;

import atg.repository.RepositoryItem;
import atg.searchadmin.repository.beans.ExternalContentItemHome;

import java.util.Collection;

import javax.ejb.EJBException;
import javax.ejb.FinderException;

public interface ExternalContentItemHome_PV extends ExternalContentItemHome
{

    public atg.searchadmin.repository.beans.ExternalContentItem create()
             throws javax.ejb.CreateException, EJBException;

    public atg.searchadmin.repository.beans.ExternalContentItem create(String pId)
             throws javax.ejb.CreateException, EJBException;

    public atg.searchadmin.repository.beans.ExternalContentItem findByPrimaryKey(String pId)
             throws FinderException, EJBException;

    public java.util.Collection findByCSAid(String pCsaId)
             throws FinderException, EJBException;

    /**
     * Takes the content source id, the item GUIDs as one String, and low and high int bounds;
     * findByNonmembershipRanged below takes the same four arguments.
     */
    public java.util.Collection findByMembershipRanged(String pContentSourceId, String pItemGUIDs, int pLowRange, int pHighRange)
             throws FinderException, EJBException;

    public java.util.Collection findByNamehash(String pName, String pNamehash)
             throws FinderException, EJBException;

    /**
     * The unranged form of the non-membership finder, with the same first two arguments and no
     * bounds.
     */
    public java.util.Collection findByNonmembership(String pContentSourceId, String pItemGUIDs)
             throws FinderException, EJBException;

    public java.util.Collection findByNonmembershipRanged(String pContentSourceId, String pItemGUIDs, int pLowRange, int pHighRange)
             throws FinderException, EJBException;

    public Collection wrapRepositoryItems(Collection pRepositoryItems);

    public atg.searchadmin.repository.beans.ExternalContentItem wrapRepositoryItem(RepositoryItem pItem);
}
