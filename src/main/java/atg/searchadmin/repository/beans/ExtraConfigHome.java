/*
 * Creates ExtraConfig instances, finds them by key or all at once, and wraps repository items that
 * are already loaded.
 */
package atg.searchadmin.repository.beans;

public abstract interface ExtraConfigHome extends javax.ejb.EJBLocalHome
{

  public abstract ExtraConfig create()
    throws javax.ejb.CreateException, javax.ejb.EJBException;
    
  public abstract ExtraConfig create(String pArg0)
    throws javax.ejb.CreateException, javax.ejb.EJBException;
    
  public abstract ExtraConfig findByPrimaryKey(String pArg0)
    throws javax.ejb.FinderException, javax.ejb.EJBException;
    
  /**
   * Returns a raw Collection, so callers cast each element to ExtraConfig.
   */
  public abstract java.util.Collection findAll()
    throws javax.ejb.FinderException, javax.ejb.EJBException;
    
  public abstract java.util.Collection wrapRepositoryItems(java.util.Collection pItems);
    
  public abstract ExtraConfig wrapRepositoryItem(atg.repository.RepositoryItem pItem);

}
