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
 * Home for ProjectCustomizationDataSelection beans that are not
 * backed by repository items.
 */
public
class _ProjectCustomizationDataSelectionHome_BeanImpl
  extends _ProjectCustomizationDataSelectionHome_Impl
  
{
  //-----------------------------------
  // Constructors.
  //-----------------------------------

  private static final long serialVersionUID = 1L;
_ProjectCustomizationDataSelectionHome_BeanImpl()
    throws EJBException
  {
    super();
  }

  //-----------------------------------
  // Create methods.
  //-----------------------------------

  /**
  Creates a bean object that does not yet have a Repository
  identity. 
   * 
   * @return A bean object.
   * @exception EJBException if the repository or item descriptor
   * cannot be found.
   */
   public ProjectCustomizationDataSelection
  create()
    throws CreateException, EJBException
  {
    Repository repository = null;
    RepositoryItemDescriptor itemDesc = null;
    try {
      // A failed lookup surfaces as an EJBException wrapping the DataModelException, as the
      // javadoc promises.
      repository = RJSupport.findRepository("/atg/searchadmin/SearchAdminRepository");
      // A secured wrapper is unwrapped so that the item descriptor is looked up on the underlying
      // repository.
      if (repository instanceof GenericSecuredRepository)
        repository = ((GenericSecuredRepository) repository).getRepository();
      itemDesc =RJSupport.findItemDescriptor("/atg/searchadmin/SearchAdminRepository", repository,
           "projectCustomizationDataSelection");
    } catch (DataModelException exc) {
      throw new EJBException(exc);
    }

    // The new bean holds its properties in plain fields, which all start null. It has no
    // repository item and no id.
    ProjectCustomizationDataSelection beanObject = new _ProjectCustomizationDataSelection_BeanImpl();
    return beanObject;
  }

  /**
  Creates a bean object; the given identity is ignored.
   * 
   * @param pId Bean ID.
   * @return A bean object.
   * @exception EJBException if the repository or item descriptor
   * cannot be found.
   */
   public ProjectCustomizationDataSelection
  create(String  pId)
    throws CreateException, EJBException
  {
  
    // pId is dropped, so every bean returned here has no id, whatever was passed.
    return create();
  }

  //-----------------------------------
  // Finder methods.
  //-----------------------------------
  /**
  Always throws <code>ObjectNotFoundException</code>, since these beans
  have no Repository identity.
   * 
   * @param primaryKey Identity of the Repository object.
   */
 public ProjectCustomizationDataSelection
  findByPrimaryKey(String  primaryKey)
    throws FinderException, EJBException
  {
      // Every key fails, including null, because no bean of this kind can be found by identity.
      throw new ObjectNotFoundException();
  }

  /**
  <p><strong>Finder Name:</strong> all
  <br>Always returns an empty collection.
   */
  public Collection
  findAll()
    throws FinderException, EJBException
  {
    // All finders in this home ignore their arguments and return an empty collection, never null.
    return RJSupport.getEmptyCollection();
     
  }

  /**
  <p><strong>Finder Name:</strong> byContentSourceAdapter
  <br>Always returns an empty collection.
   * 
   * @param contentSourceAdapter unused
   */
  public Collection
  findByContentSourceAdapter(String  contentSourceAdapter)
    throws FinderException, EJBException
  {
    return RJSupport.getEmptyCollection();
     
  }

  /**
  <p><strong>Finder Name:</strong> byExtraConfig
  <br>Always returns an empty collection.
   * 
   * @param extraConfig unused
   */
  public Collection
  findByExtraConfig(String  extraConfig)
    throws FinderException, EJBException
  {
    return RJSupport.getEmptyCollection();
     
  }

  /**
  <p><strong>Finder Name:</strong> byProject
  <br>Always returns an empty collection.
   * 
   * @param project unused
   */
  public Collection
  findByProject(String  project)
    throws FinderException, EJBException
  {
    return RJSupport.getEmptyCollection();
     
  }

 //-----------------------------------
  // Other generated methods
  //-----------------------------------
/**
 * Does nothing, since these beans are not stored in a Repository.
 *
 * @param primaryKey unused
 */
  public void
  remove(Object primaryKey)
    throws RemoveException, EJBException
  {
    // This is a no-op for any key, including null and keys that do not exist.
    return;
  }


} // class _ProjectCustomizationDataSelectionHome_BeanImpl
