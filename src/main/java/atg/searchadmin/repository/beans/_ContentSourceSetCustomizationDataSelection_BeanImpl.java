/*
 * Plain in-memory implementation of a contentSourceSetCustomizationDataSelection. Each property
 * lives in a field, nothing is read from or written to a repository, and the persistence hooks do
 * nothing. Homes are reached through SearchAdminRepositoryHomes: getEJBLocalHome returns the bean
 * home and _getRepositoryHome returns the repository home for the same type. Identity is by
 * reference, and the bean has no primary key of its own.
 */
package atg.searchadmin.repository.beans;

import atg.repository.tojava.runtime.RJBeanObject;
import atg.repository.tojava.runtime.RJSupport;

import java.util.List;

import javax.ejb.EJBException;
import javax.ejb.EJBLocalHome;
import javax.ejb.EJBLocalObject;
import javax.ejb.RemoveException;

public class _ContentSourceSetCustomizationDataSelection_BeanImpl extends _ContentSourceSetCustomizationDataSelection_Impl
implements RJBeanObject
  {

  private static final long serialVersionUID = 1L;

  //-------------------------------------
  //  member variables
  //-------------------------------------
  ContentSource mContentSource;
  ContentSourceAdapter mContentSourceAdapter;
  String mCustomizationDataType;
  ExtraConfig mExtraConfig;
  /**
   * copyTo in the base class never transfers this field, so a destination keeps its own id.
   */
  String mId;
  List mMembers;
  /**
   * Has a getter but no setter, so it stays null unless code in this package sets the
   * package-private field directly.
   */
  BaseCustomizationDataSelectionSelectionType mSelectionType;
  String mSharedId;

  //-------------------------------------
  // property: contentSource

  public ContentSource getContentSource()
    {
    return mContentSource;
    }

  public void setContentSource(ContentSource value)
    {
    mContentSource = value;
  }

  //-------------------------------------
  // property: contentSourceAdapter

  public ContentSourceAdapter getContentSourceAdapter()
    {
    return mContentSourceAdapter;
    }

  public void setContentSourceAdapter(ContentSourceAdapter value)
    {
    mContentSourceAdapter = value;
  }

  //-------------------------------------
  // property: customizationDataType

  public String getCustomizationDataType()
    {
    return mCustomizationDataType;
    }

  public void setCustomizationDataType(String value)
    {
    mCustomizationDataType = value;
  }

  //-------------------------------------
  // property: extraConfig

  public ExtraConfig getExtraConfig()
    {
    return mExtraConfig;
    }

  public void setExtraConfig(ExtraConfig value)
    {
    mExtraConfig = value;
  }

  //-------------------------------------
  // property: id

  public String getId()
    {
    return mId;
    }

  public void setId(String value)
    {
    mId = value;
  }

  //-------------------------------------
  // property: members

  public List getMembers()
    {
    return mMembers;
    }

  public void setMembers(List value)
    {
    // Stores the caller's List reference itself, so later changes to that list show through
    // getMembers.
    mMembers = value;
  }

  //-------------------------------------
  // property: selectionType

  public BaseCustomizationDataSelectionSelectionType getSelectionType()
    {
    return mSelectionType;
    }

  //-------------------------------------
  // property: sharedId

  public String getSharedId()
    {
    return mSharedId;
    }

  public void setSharedId(String value)
    {
    mSharedId = value;
  }

  //-------------------------------------------
  /**
   * No-op for beans; provided to satisfy the interface.
   */
  public void writeInstance()
    throws EJBException
    {
    }

  //-------------------------------------------
  /**
   * No-op for beans; provided to satisfy the interface.
   */
  public void prepareInstanceForWrite()
    throws EJBException
    {
    }

  //-------------------------------------------
  /**
   * Tells whether the instance may be changed. Beans are always mutable.
   */
  public boolean _isMutable()
    {
    // Returns true unconditionally, so a caller that checks mutability before writing always
    // proceeds.
    return true;
  }

  //-------------------------------------------
  public EJBLocalHome getEJBLocalHome()
    {
    return SearchAdminRepositoryHomes.beanImpl.mContentSourceSetCustomizationDataSelectionHome;
  }

  //-------------------------------------------
  public EJBLocalHome _getRepositoryHome()
    {
    return SearchAdminRepositoryHomes.reposImpl.mContentSourceSetCustomizationDataSelectionHome;
  }

  //-------------------------------------------
  public Object getPrimaryKey()
    throws EJBException
    {
    // A bean has no repository id, so the outcome is left to
    // RJSupport.cantCallGetPrimaryKeyOnBean.
    return RJSupport.cantCallGetPrimaryKeyOnBean();
  }

  //-------------------------------------------
  public boolean isIdentical(EJBLocalObject obj)
    {
    // Compares references, so two beans with equal field values are still not identical.
    return (obj == this);
  }

  //-------------------------------------------
  public void remove()
    throws RemoveException
    {
  }

  }
