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
 * Home for in-memory beans that are not stored in the repository. Finders always return empty
 * collections, findByPrimaryKey always throws, and remove does nothing.
 */
public class _ContentSourceSetCustomizationDataSelectionHome_BeanImpl extends _ContentSourceSetCustomizationDataSelectionHome_Impl
  {
  private static final long serialVersionUID = 1L;

  //-------------------------------------
  _ContentSourceSetCustomizationDataSelectionHome_BeanImpl()
    throws EJBException 
    {
    }

  //-------------------------------------
  //  Home methods.
  //-------------------------------------

  /**
   * Looks up the <code>/atg/searchadmin/SearchAdminRepository</code> and the
   * <code>contentSourceSetCustomizationDataSelection</code> item descriptor,
   * then returns a new _ContentSourceSetCustomizationDataSelection_BeanImpl
   * instance.
   */
  public ContentSourceSetCustomizationDataSelection create()
    throws CreateException, EJBException
    {
    Repository repository = null;
    RepositoryItemDescriptor itemDesc = null;
    try
      {
      repository = RJSupport.findRepository("/atg/searchadmin/SearchAdminRepository");
      // Unwrap a secured repository to the repository it guards
      if (repository instanceof GenericSecuredRepository)
        repository = ((GenericSecuredRepository)repository).getRepository();
      itemDesc = RJSupport.findItemDescriptor(
        "/atg/searchadmin/SearchAdminRepository", repository, "contentSourceSetCustomizationDataSelection");
      }
    catch (DataModelException e)
      {
      // A failed repository or descriptor lookup becomes an unchecked EJBException, and no bean is
      // returned.
      throw new EJBException(e);
      }
    ContentSourceSetCustomizationDataSelection beanObject = new _ContentSourceSetCustomizationDataSelection_BeanImpl();
    return beanObject;
    }

  //-------------------------------------
  public ContentSourceSetCustomizationDataSelection create(String pId)
    throws CreateException, EJBException
    {
    // pId is not applied. The returned bean's id stays null until setId is called.
    return create();    
    }

  /**
   * Always throws an ObjectNotFoundException; bean-based data
   * cannot be looked up by id.
   */
  public ContentSourceSetCustomizationDataSelection findByPrimaryKey(String primaryKey)
    throws FinderException, EJBException
    {
    throw new ObjectNotFoundException();
    }

  /**
   * Finder method corresponding to findAll()
   * Returns an empty collection for bean-based data.
   */
  public Collection findAll()
    throws FinderException, EJBException
    {
    return RJSupport.getEmptyCollection();
    }

  /**
   * Finder method corresponding to findByContentSourceAdapter(String pParameter)
   * Returns an empty collection for bean-based data.
   */
  public Collection findByContentSourceAdapter(String contentSourceAdapter)
    throws FinderException, EJBException
    {
    return RJSupport.getEmptyCollection();
    }

  /**
   * Finder method corresponding to findByContentSourceSet(String pParameter)
   * Returns an empty collection for bean-based data.
   */
  public Collection findByContentSourceSet(String content)
    throws FinderException, EJBException
    {
    return RJSupport.getEmptyCollection();
    }

  /**
   * Finder method corresponding to findByExtraConfig(String pParameter)
   * Returns an empty collection for bean-based data.
   */
  public Collection findByExtraConfig(String extraConfig)
    throws FinderException, EJBException
    {
    return RJSupport.getEmptyCollection();
    }

  //-------------------------------------
  public void remove(Object primaryKey)
    throws RemoveException, EJBException
    {
    }
  }
