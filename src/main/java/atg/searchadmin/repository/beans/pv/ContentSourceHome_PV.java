/*
 * Declares the home contract for ContentSource beans: creation with or without an id, lookup by
 * key, and collection finders keyed by a CSSCDS id, an adapter id, a logical partition id or a
 * parent id, plus findAll and findTopLevelItems, which take no argument.
 */
package atg.searchadmin.repository.beans.pv;

import atg.repository.RepositoryItem;
import atg.searchadmin.repository.beans.ContentSourceHome;

import java.util.Collection;

import javax.ejb.EJBException;
import javax.ejb.FinderException;

public interface ContentSourceHome_PV extends ContentSourceHome
{

    public atg.searchadmin.repository.beans.ContentSource create()
             throws javax.ejb.CreateException, EJBException;

    public atg.searchadmin.repository.beans.ContentSource create(String pId)
             throws javax.ejb.CreateException, EJBException;

    public atg.searchadmin.repository.beans.ContentSource findByPrimaryKey(String pId)
             throws FinderException, EJBException;

    public java.util.Collection findAll() throws FinderException, EJBException;

    public java.util.Collection findByCSSCDS(String pCssCdsId)
             throws FinderException, EJBException;

    public java.util.Collection findByContentSourceAdapter(String pContentSourceAdapterId)
             throws FinderException, EJBException;

    public java.util.Collection findByLogicalPartition(String pLogicalPartitionId)
             throws FinderException, EJBException;

    /**
     * Takes a parent id string and returns a raw Collection; findTopLevelItems below needs no
     * argument at all.
     */
    public java.util.Collection findChildren(String pParentId)
             throws FinderException, EJBException;

    public java.util.Collection findTopLevelItems()
             throws FinderException, EJBException;

    /**
     * Returns a raw Collection, so the element type of the wrapped beans is not checked at compile
     * time.
     */
    public Collection wrapRepositoryItems(Collection pRepositoryItems);

    public atg.searchadmin.repository.beans.ContentSource wrapRepositoryItem(RepositoryItem pItem);
}
