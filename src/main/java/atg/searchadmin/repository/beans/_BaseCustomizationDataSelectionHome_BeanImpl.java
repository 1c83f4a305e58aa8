/*
 * Bean-side home for base customization data selections. It builds detached, in-memory
 * _BaseCustomizationDataSelection_BeanImpl objects and never reads or writes repository items.
 * Before building a bean, create checks that the search admin repository and its
 * baseCustomizationDataSelection descriptor resolve. The finders and remove answer without
 * touching the repository.
 */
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
 * _BaseCustomizationDataSelectionHome_BeanImpl implements bean-specific implementation
 * of the _BaseCustomizationDataSelectionHome interface.
 *
 */
public class _BaseCustomizationDataSelectionHome_BeanImpl
  extends _BaseCustomizationDataSelectionHome_Impl
{
  private static final long serialVersionUID = 1L;
  
  _BaseCustomizationDataSelectionHome_BeanImpl()
    throws EJBException
  { super(); }

  public BaseCustomizationDataSelection create()
    throws CreateException, EJBException
  {
    Repository repository = null;
    RepositoryItemDescriptor itemDesc = null;
    try
    {
      // A failed lookup raises DataModelException, which is rethrown below as EJBException, so
      // create fails instead of returning a bean when either the repository or the descriptor
      // cannot be found.
      repository = RJSupport.findRepository("/atg/searchadmin/SearchAdminRepository");
      // A secured repository is unwrapped to the repository it wraps before the descriptor lookup.
      if (repository instanceof GenericSecuredRepository)
	repository = ((GenericSecuredRepository)repository).getRepository();
      itemDesc = RJSupport.findItemDescriptor("/atg/searchadmin/SearchAdminRepository", repository, "baseCustomizationDataSelection");
    }
    catch (DataModelException e)
    {
      throw new EJBException(e);
    }
    // The returned bean is new and unsaved; every field starts null and nothing is written to the
    // repository.
    BaseCustomizationDataSelection beanObject = new _BaseCustomizationDataSelection_BeanImpl();
    return beanObject;
  }

  /**
   * pId is not applied to the bean; the result is the same as calling create().
   */
  public BaseCustomizationDataSelection create(String pId)
    throws CreateException, EJBException
  { return create(); }
  
  /**
   * Fails with ObjectNotFoundException for every key, since bean-form objects are not stored
   * anywhere they could be found.
   */
  public BaseCustomizationDataSelection findByPrimaryKey(String primaryKey)
    throws FinderException, EJBException
  { throw new ObjectNotFoundException(); }
  
  /**
   * No query is run and any argument is ignored; this finder and the two below all return
   * RJSupport.getEmptyCollection().
   */
  public Collection findAll()
    throws FinderException, EJBException
  { return RJSupport.getEmptyCollection(); }
  
  public Collection findByContentSourceAdapter(String contentSourceAdapter)
    throws FinderException, EJBException
  { return RJSupport.getEmptyCollection(); }
  
  public Collection findByExtraConfig(String extraConfig)
    throws FinderException, EJBException
  { return RJSupport.getEmptyCollection(); }
  
  /**
   * Does nothing for any key.
   */
  public void remove(Object primaryKey)
    throws RemoveException, EJBException
  {
  }
  

}
