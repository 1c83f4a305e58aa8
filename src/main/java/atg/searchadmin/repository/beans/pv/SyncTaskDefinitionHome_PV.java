/*
 * Extends SyncTaskDefinitionHome with two create overloads and with finders by primary key, over
 * all entries, by environment and by project. It also declares wrapping of repository items as
 * SyncTaskDefinition values.
 */
package atg.searchadmin.repository.beans.pv;

import atg.repository.RepositoryItem;
import atg.searchadmin.repository.beans.SyncTaskDefinition;
import atg.searchadmin.repository.beans.SyncTaskDefinitionHome;

import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.FinderException;

public interface SyncTaskDefinitionHome_PV
  extends SyncTaskDefinitionHome
{
  public abstract SyncTaskDefinition create() throws CreateException, EJBException;
  public abstract SyncTaskDefinition create(String subitemid) throws CreateException, EJBException;
  public abstract SyncTaskDefinition findByPrimaryKey(String pItemId) throws FinderException, EJBException;
  public abstract Collection findAll() throws FinderException, EJBException;
  /**
   * The environment is passed as a String, and the result is a raw Collection rather than the
   * single SyncTaskDefinition that findByPrimaryKey returns.
   */
  public abstract Collection findByEnvironment(String pEnvironment) throws FinderException, EJBException;
  public abstract Collection findByProject(String pProject) throws FinderException, EJBException;
    public abstract Collection wrapRepositoryItems(Collection pRepositoryItems);
  public abstract SyncTaskDefinition wrapRepositoryItem(RepositoryItem pRepositoryItem);
}
