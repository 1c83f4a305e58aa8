package atg.searchadmin.repository.beans;

import atg.adapter.secure.GenericSecuredRepository;
import atg.datamodel.DataModelException;
import atg.repository.Repository;
import atg.repository.RepositoryItemDescriptor;
import atg.repository.tojava.runtime.RJSupport;

import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.FinderException;
import javax.ejb.ObjectNotFoundException;
import javax.ejb.RemoveException;

/**
 * Implementation of the ExtraConfigHome interface. Instances of ExtraConfig
 * represent bean-managed persistence entities.
 **/
public class _ExtraConfigHome_BeanImpl extends _ExtraConfigHome_Impl {

  /**
   * Home for in-memory ExtraConfig beans. Nothing it creates is stored, so finders return nothing
   * and remove does nothing.
   */
  private static final long serialVersionUID = 1;

  // --------------------------------------------------------------
  /**
   * Creates new instances of the ExtraConfig bean.
   **/
  _ExtraConfigHome_BeanImpl() throws EJBException { }

  // --------------------------------------------------------------

  /**
   * Implementation of the create() method of the
   * {@link atg.searchadmin.repository.beans.ExtraConfigHome} interface.
   * Creates a new instance of <code>ExtraConfig</code>.
   *
   * @return a reference to the newly created ExtraConfig
   *
   * @throws CreateException
   *         if an exception occurs while creating the ExtraConfig
   *
   * @throws EJBException
   *         if an unexpected error occurs
   **/
  public atg.searchadmin.repository.beans.ExtraConfig create()
    throws CreateException,EJBException
  {
    // Lookup failures are rethrown wrapped in the unchecked EJBException rather than as
    // CreateException.
    Repository repository = null;
    RepositoryItemDescriptor itemDesc = null;
    try {
      repository = RJSupport.findRepository("/atg/searchadmin/SearchAdminRepository");
      // Use the repository that sits below the security layer.
      if (repository instanceof GenericSecuredRepository) {
        repository = ((GenericSecuredRepository) repository).getRepository();
      }
      itemDesc = RJSupport.findItemDescriptor("/atg/searchadmin/SearchAdminRepository", repository, "extraConfig");
    } catch (DataModelException dme) {
      throw new EJBException(dme);
    }

    // Create a new ExtraConfig instance.
    atg.searchadmin.repository.beans.ExtraConfig beanObject = new _ExtraConfig_BeanImpl();

    // The bean returned has no backing repository item, and nothing is written to the repository.
    return beanObject;
  }

  // --------------------------------------------------------------

  /**
   * Implementation of the create(String) method of the
   * {@link atg.searchadmin.repository.beans.ExtraConfigHome} interface.
   * Creates a new instance of <code>ExtraConfig</code>; the given id is ignored.
   *
   * @param pId the id to use for the new ExtraConfig
   * 
   * @return a reference to the newly created ExtraConfig
   *
   * @throws CreateException
   *         if an exception occurs while creating the ExtraConfig
   *
   * @throws EJBException
   *         if an unexpected error occurs
   **/
  public atg.searchadmin.repository.beans.ExtraConfig create(String pId)
    throws CreateException,EJBException
  {


    // pId is ignored, so getId() on the result returns null until setId is called.
    return create();
  }

  // --------------------------------------------------------------

  /**
   * Implementation of the findByPrimaryKey() method of the
   * {@link atg.searchadmin.repository.beans.ExtraConfigHome} interface.
   * 
   * <p>
   * Finds the ExtraConfig with the specified primary key.
   *
   * @param primaryKey the primary key of the ExtraConfig to return
   * 
   * @return the ExtraConfig with the given primary key
   * 
   * @throws FinderException
   *         if an exception occurs while finding the ExtraConfig with the
   *         given key
   *
   * @throws EJBException
   *         if an unexpected error occurs
   **/


  public atg.searchadmin.repository.beans.ExtraConfig findByPrimaryKey(String primaryKey)
    throws
      FinderException,EJBException
  {
    // Beans are not backed by repository items, so none can be found.
    throw new ObjectNotFoundException(); 

  }

  // --------------------------------------------------------------

  /**
   * Implementation of the findAll() method of the
   * {@link atg.searchadmin.repository.beans.ExtraConfigHome} interface.
   * Returns an empty result set.
   * @return an empty collection
   * @throws FinderException if any exception occurs while finding
   * @throws EJBException if any unexpected error occurs
   **/
  public Collection findAll()
      throws FinderException, EJBException {

    // No stored beans exist, so the result is always empty and never null.
    return RJSupport.getEmptyCollection();
  }

  // --------------------------------------------------------------

  /**
   * Implementation of the remove(Object) method of the
   * {@link atg.searchadmin.repository.beans.ExtraConfigHome} interface.
   * Does nothing.
   * 
   * @param primaryKey the primary key of the ExtraConfig to remove
   * 
   * @throws EJBException if any nonapplication exception occurs
   * 
   */
  public void remove(Object primaryKey)
      throws RemoveException,EJBException {

  }

}
