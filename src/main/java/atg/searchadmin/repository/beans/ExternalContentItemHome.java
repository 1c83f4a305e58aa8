/*
 * Creates, finds and wraps ExternalContentItem instances. The finders return raw Collections, so
 * callers cast each element to ExternalContentItem themselves.
 */
package atg.searchadmin.repository.beans;

public abstract interface ExternalContentItemHome extends javax.ejb.EJBLocalHome
{

  public abstract ExternalContentItem create()
    throws javax.ejb.CreateException, javax.ejb.EJBException;
    
  /**
   * The String argument has the same type as the key that findByPrimaryKey takes.
   */
  public abstract ExternalContentItem create(String pArg0)
    throws javax.ejb.CreateException, javax.ejb.EJBException;
    
  public abstract ExternalContentItem findByPrimaryKey(String pArg0)
    throws javax.ejb.FinderException, javax.ejb.EJBException;
    
  public abstract java.util.Collection findByCSAid(String pArg0)
    throws javax.ejb.FinderException, javax.ejb.EJBException;
    
  /**
   * The ranged finders take the same two String arguments as their unranged forms plus two ints
   * that bound the results.
   */
  public abstract java.util.Collection findByMembershipRanged(String pArg0, String pArg1, int pArg2, int pArg3)
    throws javax.ejb.FinderException, javax.ejb.EJBException;
    
  public abstract java.util.Collection findByNamehash(String pArg0, String pArg1)
    throws javax.ejb.FinderException, javax.ejb.EJBException;
    
  public abstract java.util.Collection findByNonmembership(String pArg0, String pArg1)
    throws javax.ejb.FinderException, javax.ejb.EJBException;
    
  public abstract java.util.Collection findByNonmembershipRanged(String pArg0, String pArg1, int pArg2, int pArg3)
    throws javax.ejb.FinderException, javax.ejb.EJBException;
    
  /**
   * The wrap methods build item views from repository items that are already loaded, without a
   * finder query, and declare no checked exceptions.
   */
  public abstract java.util.Collection wrapRepositoryItems(java.util.Collection pItems);
    
  public abstract ExternalContentItem wrapRepositoryItem(atg.repository.RepositoryItem pItem);

}
