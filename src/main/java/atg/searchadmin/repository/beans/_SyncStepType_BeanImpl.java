/*
 * Holds syncStepType properties in plain fields, with no repository item behind them; this is the
 * object that the bean home creates. writeInstance, prepareInstanceForWrite and remove do nothing,
 * and _isMutable always returns true. getPrimaryKey defers to
 * RJSupport.cantCallGetPrimaryKeyOnBean, because this bean has no repository id. Identity is
 * reference equality.
 */
package atg.searchadmin.repository.beans;

import atg.repository.tojava.runtime.RJBeanObject;
import atg.repository.tojava.runtime.RJSupport;

import java.util.ArrayList;
import java.util.List;

import javax.ejb.EJBException;
import javax.ejb.EJBLocalHome;
import javax.ejb.EJBLocalObject;
import javax.ejb.RemoveException;

public class _SyncStepType_BeanImpl extends atg.searchadmin.repository.beans._SyncStepType_Impl implements RJBeanObject {
  private static final long serialVersionUID = 1L;
  /**
   * Starts as an empty ArrayList; the setter replaces the reference, and the getter returns that
   * same list object.
   */
  List mAvailableOptions;
  SyncStepTypeEnum mEnum;
  String mId;
  String mName;
  SyncStepTypeSuperStepEnum mSuperStepEnum;

  public _SyncStepType_BeanImpl()
  {
    mAvailableOptions = new ArrayList();
  }

  public List getAvailableOptions()
  {
    return mAvailableOptions;
  }

  public void setAvailableOptions(List value) {
    mAvailableOptions = value;
  }

  public SyncStepTypeEnum getEnum() {
    return mEnum;
  }

  public void setEnum(SyncStepTypeEnum value) {
    mEnum = value;
  }

  public String getId() {
    return mId;
  }

  public void setId(String value) {
    mId = value;
  }

  public String getName() {
    return mName;
  }

  public void setName(String value) {
    mName = value;
  }

  public SyncStepTypeSuperStepEnum getSuperStepEnum() {
    return mSuperStepEnum;
  }

  public void setSuperStepEnum(SyncStepTypeSuperStepEnum value) {
    mSuperStepEnum = value;
  }

  public void writeInstance()
    throws EJBException
  {
  }

  public void prepareInstanceForWrite()
    throws EJBException
  {
  }

  public boolean _isMutable() {
    return true;
  }

  public EJBLocalHome getEJBLocalHome() {
    // Returns the plain bean home, while _getRepositoryHome returns the repository-backed home for
    // the same type.
    return SearchAdminRepositoryHomes.beanImpl.mSyncStepTypeHome;
  }

  public EJBLocalHome _getRepositoryHome() {
    return SearchAdminRepositoryHomes.reposImpl.mSyncStepTypeHome;
  }

  public Object getPrimaryKey()
    throws EJBException
  {
    return RJSupport.cantCallGetPrimaryKeyOnBean();
  }

  public boolean isIdentical(EJBLocalObject obj)
  {
    return obj == this;
  }

  public void remove()
    throws RemoveException
  {
  }
}
