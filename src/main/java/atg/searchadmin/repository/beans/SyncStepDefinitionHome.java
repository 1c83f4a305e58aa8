/*
 * Local EJB home for SyncStepDefinition: callers create an instance with no arguments or with a
 * String id, look one up by that key, or wrap repository items. CreateException and
 * FinderException are checked, so create and find callers must handle them.
 */
package atg.searchadmin.repository.beans;

import atg.repository.RepositoryItem;

import java.util.Collection;

/** <P>Home for SyncStepDefinition data box instances. */
public interface SyncStepDefinitionHome extends javax.ejb.EJBLocalHome
{
  public SyncStepDefinition create() throws javax.ejb.CreateException, javax.ejb.EJBException;
  public SyncStepDefinition create( String pId) throws javax.ejb.CreateException, javax.ejb.EJBException;
  public SyncStepDefinition findByPrimaryKey( String pId) throws javax.ejb.FinderException, javax.ejb.EJBException;
  public java.util.Collection wrapRepositoryItems( Collection pRepositoryItems );
  public SyncStepDefinition wrapRepositoryItem( RepositoryItem pRepositoryItem );
} // end of SyncStepDefinitionHome
