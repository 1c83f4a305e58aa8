/*
 * Local EJB home for SecureOrganization: callers create an instance with no arguments or with a
 * String id, look one up by that String key, or wrap repository items. The key type matches the id
 * property typed string in SecureOrganizationBeanInfo.
 */
package atg.searchadmin.repository.beans;

import atg.repository.RepositoryItem;

import java.util.Collection;

/** <P>Home for SecureOrganization data box instances. */
public interface SecureOrganizationHome extends javax.ejb.EJBLocalHome
{
  public SecureOrganization create() throws javax.ejb.CreateException, javax.ejb.EJBException;
  public SecureOrganization create( String pId) throws javax.ejb.CreateException, javax.ejb.EJBException;
  public SecureOrganization findByPrimaryKey( String pId) throws javax.ejb.FinderException, javax.ejb.EJBException;
  public java.util.Collection wrapRepositoryItems( Collection pRepositoryItems );
  public SecureOrganization wrapRepositoryItem( RepositoryItem pRepositoryItem );
} // end of SecureOrganizationHome
