/*
 * Holds every SyncTaskCustomizationDataSelection property in plain fields with no repository
 * behind it. Getters and setters just return and store references, so a list passed to setMembers
 * is shared with the caller, not copied. The persistence hooks are empty and _isMutable always
 * returns true, so the bean can be filled freely and later copied elsewhere with the base class's
 * copyTo.
 */
package atg.searchadmin.repository.beans;

import atg.repository.tojava.runtime.RJBeanObject;
import atg.repository.tojava.runtime.RJSupport;

import java.util.List;

import javax.ejb.EJBException;
import javax.ejb.EJBLocalHome;
import javax.ejb.EJBLocalObject;
import javax.ejb.RemoveException;

/**
 * Plain-field implementation of SyncTaskCustomizationDataSelection that
 * keeps all property values in local fields rather than in a repository item.
 */
public class _SyncTaskCustomizationDataSelection_BeanImpl
  extends atg.searchadmin.repository.beans._SyncTaskCustomizationDataSelection_Impl
  implements RJBeanObject
{
  private static final long serialVersionUID = 1L;
  atg.searchadmin.repository.beans.ContentSourceAdapter mContentSourceAdapter;
  String mCustomizationDataType;
  atg.searchadmin.repository.beans.ExtraConfig mExtraConfig;
  String mId;
  List mMembers;
  atg.searchadmin.repository.beans.BaseCustomizationDataSelectionSelectionType mSelectionType;
  String mSharedId;


  public atg.searchadmin.repository.beans.ContentSourceAdapter getContentSourceAdapter()
  {
    return mContentSourceAdapter;
  }

  public void setContentSourceAdapter(atg.searchadmin.repository.beans.ContentSourceAdapter value)
  {
    mContentSourceAdapter = value;
  }

  public String getCustomizationDataType()
  {
    return mCustomizationDataType;
  }

  public void setCustomizationDataType(String value)
  {
    mCustomizationDataType = value;
  }

  public atg.searchadmin.repository.beans.ExtraConfig getExtraConfig()
  {
    return mExtraConfig;
  }

  public void setExtraConfig(atg.searchadmin.repository.beans.ExtraConfig value)
  {
    mExtraConfig = value;
  }

  public String getId()
  {
    return mId;
  }

  public void setId(String value)
  {
    mId = value;
  }

  public List getMembers()
  {
    return mMembers;
  }

  public void setMembers(List value)
  {
    mMembers = value;
  }

  public atg.searchadmin.repository.beans.BaseCustomizationDataSelectionSelectionType getSelectionType()
  {
    return mSelectionType;
  }

  public String getSharedId()
  {
    return mSharedId;
  }

  public void setSharedId(String value)
  {
    mSharedId = value;
  }


  /**
   * Nothing to persist: the values exist only in these fields.
   */
  public void writeInstance()
    throws EJBException
  {
  }

  public void prepareInstanceForWrite()
    throws EJBException
  {
  }

  /**
   * Always writable, since no repository item has to be prepared.
   */
  public boolean _isMutable()
  {
    return true;
  }


  public EJBLocalHome getEJBLocalHome()
  {
    // Bean home first; _getRepositoryHome gives the repository-backed home from the same registry.
    return SearchAdminRepositoryHomes.beanImpl.mSyncTaskCustomizationDataSelectionHome;
  }
  public EJBLocalHome _getRepositoryHome()
  {
    return SearchAdminRepositoryHomes.reposImpl.mSyncTaskCustomizationDataSelectionHome;
  }

  public Object getPrimaryKey()
    throws EJBException
  {
    // A bean has no repository id, so the request is handed to
    // RJSupport.cantCallGetPrimaryKeyOnBean instead of returning a key.
    return RJSupport.cantCallGetPrimaryKeyOnBean();
  }

  public boolean isIdentical(EJBLocalObject obj)
  {
    // With no stored item behind it, identity means being the very same object.
    return (obj == this);
  }

  public void remove()
    throws RemoveException
  {
  }
}
