/*
 * Provides an in-memory home for SyncTaskDefinition beans that are not backed by stored items.
 * create looks up the repository and the item descriptor, but does not use the results afterward.
 * A lookup failure surfaces as an EJBException, and on success create returns a fresh bean.
 * Finders return nothing or report not found, and remove has no effect.
 */
package atg.searchadmin.repository.beans;

public class _SyncTaskDefinitionHome_BeanImpl
  extends _SyncTaskDefinitionHome_Impl
{
  // Serialization Version UID
  private static final long serialVersionUID = 1L;

  /**
   * Default Constructor
   **/
  _SyncTaskDefinitionHome_BeanImpl () throws javax.ejb.EJBException
  {
  } 

  /**
   * Create a new instance
   **/
  public atg.searchadmin.repository.beans.SyncTaskDefinition create () throws javax.ejb.CreateException, javax.ejb.EJBException
  {
    atg.repository.Repository repository = null;
    atg.repository.RepositoryItemDescriptor itemDesc = null;
    try
    {
      repository = atg.repository.tojava.runtime.RJSupport.findRepository ("/atg/searchadmin/SearchAdminRepository");
      // A secured repository is unwrapped to the repository it guards before the item descriptor
      // is looked up.
      if (repository instanceof atg.adapter.secure.GenericSecuredRepository) {
        repository = ((atg.adapter.secure.GenericSecuredRepository)repository).getRepository();
      }
      itemDesc = atg.repository.tojava.runtime.RJSupport.findItemDescriptor
         ("/atg/searchadmin/SearchAdminRepository", repository, "syncTaskDefinition");
    } 
    catch (atg.datamodel.DataModelException e)
    {
      // The lookup failure is wrapped so that callers see only the EJB exception types this method
      // declares.
      throw new javax.ejb.EJBException(e);
    }
    atg.searchadmin.repository.beans.SyncTaskDefinition beanObject =
      new _SyncTaskDefinition_BeanImpl ();
    return beanObject;
  }

  /**
   * Create a new instance; the specified key is ignored
   **/
  public atg.searchadmin.repository.beans.SyncTaskDefinition create (String pId) throws javax.ejb.CreateException, javax.ejb.EJBException
  {
    // The key is ignored; this is the same as create().
    return create ();
  } 

  /**
   * findByPrimaryKey
   **/
  public atg.searchadmin.repository.beans.SyncTaskDefinition findByPrimaryKey (java.lang.String primaryKey)
     throws javax.ejb.FinderException, javax.ejb.EJBException
  {
    // No lookup happens, so every key is reported as not found.
    throw new javax.ejb.ObjectNotFoundException ();
  }

  /**
   * findAll
   **/
  public java.util.Collection findAll () throws javax.ejb.FinderException, javax.ejb.EJBException
  {
    // All three finders return RJSupport's empty collection no matter what argument they receive.
    return atg.repository.tojava.runtime.RJSupport.getEmptyCollection ();
  }

  /**
   * findByEnvironment
   **/
  public java.util.Collection findByEnvironment (java.lang.String environment)
    throws javax.ejb.FinderException, javax.ejb.EJBException
  {
    return atg.repository.tojava.runtime.RJSupport.getEmptyCollection ();
  }

  /**
   * findByProject
   **/
  public java.util.Collection findByProject (java.lang.String project)
    throws javax.ejb.FinderException, javax.ejb.EJBException
  {
    return atg.repository.tojava.runtime.RJSupport.getEmptyCollection ();
  }

  /**
   * remove
   **/
  public void remove (Object primaryKey) throws javax.ejb.RemoveException, javax.ejb.EJBException
  {
    ;
  }
} // end of class
