package atg.searchadmin.repository.beans;

import atg.repository.tojava.runtime.RJBeanObject;
import atg.repository.tojava.runtime.RJSupport;

import java.util.List;

import javax.ejb.EJBException;
import javax.ejb.EJBLocalHome;
import javax.ejb.EJBLocalObject;
import javax.ejb.RemoveException;

/**
 * ProjectCustomizationDataSelection bean whose properties are held
 * in plain fields rather than in a repository item.
 */
public class
_ProjectCustomizationDataSelection_BeanImpl
  extends _ProjectCustomizationDataSelection_Impl
  implements RJBeanObject
{
  //---------------------------------------------------------------------------
  // Member variables.
  //---------------------------------------------------------------------------

  private static final long serialVersionUID = 1L;
  /**
   * The value of the "contentSourceAdapter" property of this
   * session bean.
   */
  ContentSourceAdapter  mContentSourceAdapter;

  /**
   * The value of the "customizationDataType" property of this
   * session bean.
   */
  String  mCustomizationDataType;

  /**
   * The value of the "extraConfig" property of this
   * session bean.
   */
  ExtraConfig  mExtraConfig;

  /**
   * The value of the "id" property of this
   * session bean.
   */
  String  mId;

  /**
   * The value of the "members" property of this
   * session bean.
   */
  List  mMembers;

  /**
   * The value of the "project" property of this
   * session bean.
   */
  SearchProject  mProject;

  /**
   * The value of the "selectionType" property of this
   * session bean.
   */
  BaseCustomizationDataSelectionSelectionType  mSelectionType;

  /**
   * The value of the "sharedId" property of this
   * session bean.
   */
  String  mSharedId;

  //---------------------------------------------------------------------------
  // Getter and setter methods.
  //---------------------------------------------------------------------------
  /**
   * <strong>Property Type:</strong> bean object
   *
   * @return The value of the "contentSourceAdapter" property of this session bean.
   */
  public ContentSourceAdapter
  getContentSourceAdapter()
  {
    return mContentSourceAdapter;
  }

  /**
   * Sets the value of the "contentSourceAdapter" property of this
   * session bean to the given value.
   *
   * @param value The new value for this property.
   */
  public void
  setContentSourceAdapter(ContentSourceAdapter  value)
  {
    mContentSourceAdapter = value;
  }


  /**
   * <strong>Property Type:</strong> scalar String
   *
   * @return The value of the "customizationDataType" property of this session bean.
   */
  public String
  getCustomizationDataType()
  {
    return mCustomizationDataType;
  }

  /**
   * Sets the value of the "customizationDataType" property of this
   * session bean to the given value.
   *
   * @param value The new value for this property.
   */
  public void
  setCustomizationDataType(String  value)
  {
    mCustomizationDataType = value;
  }


  /**
   * <strong>Property Type:</strong> bean object
   *
   * @return The value of the "extraConfig" property of this session bean.
   */
  public ExtraConfig
  getExtraConfig()
  {
    return mExtraConfig;
  }

  /**
   * Sets the value of the "extraConfig" property of this
   * session bean to the given value.
   *
   * @param value The new value for this property.
   */
  public void
  setExtraConfig(ExtraConfig  value)
  {
    mExtraConfig = value;
  }


  /**
   * <strong>Property Type:</strong> scalar String
   *
   * @return The value of the "id" property of this session bean.
   */
  public String
  getId()
  {
    return mId;
  }

  /**
   * Sets the value of the "id" property of this
   * session bean to the given value.
   *
   * @param value The new value for this property.
   */
  public void
  setId(String  value)
  {
    mId = value;
  }


  /**
   * <strong>Property Type:</strong> list of bean objects
   *
   * @return The value of the "members" property of this session bean.
   */
  public List
  getMembers()
  {
    return mMembers;
  }

  /**
   * Sets the value of the "members" property of this
   * session bean to the given value.
   *
   * @param value The new value for this property.
   */
  public void
  setMembers(List  value)
  {
    // The list reference is stored, not copied, so later changes the caller makes to it show up in
    // this bean.
    mMembers = value;
  }


  /**
   * <strong>Property Type:</strong> bean object
   *
   * @return The value of the "project" property of this session bean.
   */
  public SearchProject
  getProject()
  {
    return mProject;
  }

  /**
   * Sets the value of the "project" property of this
   * session bean to the given value.
   *
   * @param value The new value for this property.
   */
  public void
  setProject(SearchProject  value)
  {
    mProject = value;
  }


  /**
   * <strong>Property Type:</strong> bean object
   *
   * @return The value of the "selectionType" property of this session bean.
   */
  public BaseCustomizationDataSelectionSelectionType
  getSelectionType()
  {
    // This class has no setter for selectionType, and copyTo does not carry it, so it stays null
    // unless set by a direct field write within the package.
    return mSelectionType;
  }


  /**
   * <strong>Property Type:</strong> scalar String
   *
   * @return The value of the "sharedId" property of this session bean.
   */
  public String
  getSharedId()
  {
    return mSharedId;
  }

  /**
   * Sets the value of the "sharedId" property of this
   * session bean to the given value.
   *
   * @param value The new value for this property.
   */
  public void
  setSharedId(String  value)
  {
    mSharedId = value;
  }

  //---------------------------------------------------------------------------
  // Persistence and commit methods.
  //---------------------------------------------------------------------------

  /**
   * Does nothing; this bean is not backed by a repository item.
   */
  public void
  writeInstance()
    throws EJBException
  {
  }

  /**
   * Does nothing; this bean is not backed by a repository item.
   */
  public void
  prepareInstanceForWrite()
    throws EJBException
  {
  }

  /**
   * Always returns <code>true</code>.
   */
  public boolean
  _isMutable()
  {
    // Setters write straight to fields, so no preparation step exists and the bean is always
    // writable.
    return true;
  }



  //---------------------------------------------------------------------------
  // Identity methods.
  //---------------------------------------------------------------------------

  /**
   * Class/Interface method is in: LocalObject.
   */
  public EJBLocalHome getEJBLocalHome()
  { 
    // The local home is the plain-bean home; _getRepositoryHome returns the repository-backed one
    // for the same type.
    return SearchAdminRepositoryHomes.beanImpl.mProjectCustomizationDataSelectionHome;
  }

  /**
   * Returns the repository Home associated with this bean type.
   */
  public EJBLocalHome
  _getRepositoryHome()
  {
    return SearchAdminRepositoryHomes.reposImpl.mProjectCustomizationDataSelectionHome;
  } // _getRepositoryHome


  /**
   * Class/Interface method is in: LocalObject.
   */
  public Object getPrimaryKey()
    throws EJBException
  {
    // No repository identity backs this bean, so the key request is handed to
    // RJSupport.cantCallGetPrimaryKeyOnBean.
    return RJSupport.cantCallGetPrimaryKeyOnBean();
  }

  /**
   * Class/Interface method is in: LocalObject.
   */
  public boolean isIdentical(EJBLocalObject  obj)
  {
    // Identity is reference equality, so two beans with equal field values are still not
    // identical.
    return obj == this;
  }

  /**
   * Class/Interface method is in: LocalObject.
   */
  public void remove()
    throws RemoveException
  {
  }

} // _ProjectCustomizationDataSelection_BeanImpl
