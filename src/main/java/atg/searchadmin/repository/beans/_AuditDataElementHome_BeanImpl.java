package atg.searchadmin.repository.beans;

import atg.adapter.secure.GenericSecuredRepository;
import atg.datamodel.DataModelException;
import atg.repository.Repository;
import atg.repository.RepositoryItemDescriptor;
import atg.repository.tojava.runtime.RJSupport;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.FinderException;
import javax.ejb.ObjectNotFoundException;
import javax.ejb.RemoveException;

/**
 * _AuditDataElementHome_BeanImpl provides a bean-based implementation of the
 * AuditDataElement home interface, creating plain bean instances that are
 * not backed by a repository item.
 *
 */
public class _AuditDataElementHome_BeanImpl
  extends _AuditDataElementHome_Impl
{
  private static final long serialVersionUID = 1L;

  /**
   * The default constructor.
   */
  _AuditDataElementHome_BeanImpl()
    throws EJBException
  {
  }
  
  /**
    * Looks up the repository and its item descriptor, then returns a new
    * bean instance. Lookup failures are rethrown as EJBException.
    */
  public AuditDataElement create()
    throws CreateException, EJBException
  {
    // A repository or item descriptor that cannot be found makes creation fail with EJBException,
    // although the returned bean keeps no reference to either.
    Repository repository = null;
    RepositoryItemDescriptor itemDesc = null;
    try {
          repository = RJSupport.findRepository( "/atg/searchadmin/SearchAdminRepository" );
          // A secured repository is unwrapped, so the descriptor is looked up on the repository
          // underneath it.
          if ( repository instanceof GenericSecuredRepository ) {
            repository = ( ( GenericSecuredRepository ) repository ).getRepository();
          }
          itemDesc = RJSupport.findItemDescriptor( "/atg/searchadmin/SearchAdminRepository", repository, "auditDataElement" );
    }
    catch ( DataModelException e ) {
          throw new EJBException( e );
    }
    AuditDataElement beanObject =
      new _AuditDataElement_BeanImpl();
    
    return beanObject;
  }
  
  /**
    * Ignores the given id and creates a new bean instance.
    */
  public AuditDataElement create(String pId)
    throws CreateException, EJBException
  {
    // pId is discarded. The new bean's id stays null until setId is called.
    return create();
  }
  
  public AuditDataElement findByPrimaryKey(String primaryKey)
    throws FinderException, EJBException
  {
    // Bean instances are not stored anywhere, so a lookup by key always fails.
    throw new ObjectNotFoundException();
  }
  
  /**
   * Nothing is stored, so there is nothing to remove and no exception is thrown.
   */
  public void remove(Object primaryKey)
    throws RemoveException, EJBException
  {
  }
}
