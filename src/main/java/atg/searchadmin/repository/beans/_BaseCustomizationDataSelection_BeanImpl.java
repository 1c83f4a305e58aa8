/*
 * In-memory form of a base customization data selection: each property lives in a plain field that
 * its setter and getter use directly, with no repository item behind it. Write preparation,
 * writing and removal do nothing. The object always reports itself mutable and links to the
 * matching home in both the bean and repository sets of SearchAdminRepositoryHomes.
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
 * _BaseCustomizationDataSelection_BeanImpl implements bean specific implementation
 * of the _BaseCustomizationDataSelection interface.
 *
 */
public class _BaseCustomizationDataSelection_BeanImpl
  extends _BaseCustomizationDataSelection_Impl
  implements RJBeanObject
{
  private static final long serialVersionUID = 1L;

  ContentSourceAdapter mContentSourceAdapter;


  
  public ContentSourceAdapter getContentSourceAdapter()
  { return mContentSourceAdapter; }
  public void setContentSourceAdapter(ContentSourceAdapter value)
  { mContentSourceAdapter = value; }

  String mCustomizationDataType;


  
  public String getCustomizationDataType()
  { return mCustomizationDataType; }
  public void setCustomizationDataType(String value)
  { mCustomizationDataType = value; }

  ExtraConfig mExtraConfig;


  
  public ExtraConfig getExtraConfig()
  { return mExtraConfig; }
  public void setExtraConfig(ExtraConfig value)
  { mExtraConfig = value; }

  String mId;


  
  public String getId()
  { return mId; }
  public void setId(String value)
  { mId = value; }

  List mMembers;


  
  public List getMembers()
  { return mMembers; }
  public void setMembers(List value)
  { mMembers = value; }

  /**
   * No setter exists in this class, so getSelectionType returns null unless package code assigns
   * this field directly.
   */
  BaseCustomizationDataSelectionSelectionType mSelectionType;


  
  public BaseCustomizationDataSelectionSelectionType getSelectionType()
  { return mSelectionType; }

  String mSharedId;


  
  public String getSharedId()
  { return mSharedId; }
  public void setSharedId(String value)
  { mSharedId = value; }

  
  /**
   * A bean has nothing to persist, so writeInstance and prepareInstanceForWrite are both no-ops.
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
   * Always true, since every setter writes straight to a field.
   */
  public boolean _isMutable()
  { return true; }

  public EJBLocalHome getEJBLocalHome()
  { return SearchAdminRepositoryHomes.beanImpl.mBaseCustomizationDataSelectionHome; }

  public EJBLocalHome _getRepositoryHome()
  { return SearchAdminRepositoryHomes.reposImpl.mBaseCustomizationDataSelectionHome; }

  /**
   * The bean holds no repository id; the call goes to RJSupport.cantCallGetPrimaryKeyOnBean
   * instead of returning mId.
   */
  public Object getPrimaryKey()
    throws EJBException
  {
    return RJSupport.cantCallGetPrimaryKeyOnBean();
  }

  /**
   * Reference identity only: two beans with equal field values are not identical.
   */
  public boolean isIdentical(EJBLocalObject obj)
  { return obj == this; }

  /**
   * Does nothing; there is no stored item to remove.
   */
  public void remove()
    throws RemoveException
  {
  }
  

  
}
