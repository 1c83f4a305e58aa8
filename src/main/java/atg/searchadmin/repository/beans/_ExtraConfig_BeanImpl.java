package atg.searchadmin.repository.beans;

import atg.repository.tojava.runtime.RJBeanObject;
import atg.repository.tojava.runtime.RJSupport;

import javax.ejb.EJBException;
import javax.ejb.EJBLocalHome;
import javax.ejb.EJBLocalObject;
import javax.ejb.RemoveException;

/**
 * Defines the base implementation of the atg.searchadmin.repository.beans.ExtraConfig
 * interface on a bean-managed persistance bean.
 **/
public class _ExtraConfig_BeanImpl extends _ExtraConfig_Impl
  implements RJBeanObject {

  private static final long serialVersionUID = 1;

  // -------------------------------------
  //  Properties
  // -------------------------------------
  String mConfiguration;
  /**
   * The id is settable here, but copyTo does not copy it.
   */
  String mId;

  // -------------------------------------
  /**
   * Returns the value of the configuration property.
   **/
  public String getConfiguration() {
    return mConfiguration;
  }

  /**
   * Sets the value of the configuration property.
   * 
   * @param value the new configuration value
   **/
  public void setConfiguration(String value) {
    mConfiguration = value;
  }

  // -------------------------------------
  /**
   * Returns the value of the id property.
   **/
  public String getId() {
    return mId;
  }

  /**
   * Sets the value of the id property.
   * 
   * @param value the new id value
   **/
  public void setId(String value) {
    mId = value;
  }

  // -------------------------------------
  /**
   * Writes the contents of this bean to its backing repository item.
   * The contents are unchanged for beans that aren't backed by repository items.
   **/
  public void writeInstance() throws EJBException {
  }

  /**
   * Prepares this bean for a modifying operation.  Does nothing for
   * beans that aren't backed by repository items.
   **/
  public void prepareInstanceForWrite() throws EJBException {
  }

  /**
   * Returns true.
   **/
  public boolean _isMutable() {
    // The fields can be set at any time, so the bean always counts as mutable.
    return true;
  }

  // -------------------------------------
  /**
   * Returns the local home for the ExtraConfig bean.
   **/
  public EJBLocalHome getEJBLocalHome() {
    // This returns the bean home. The repository-backed home is reached through
    // _getRepositoryHome.
    return SearchAdminRepositoryHomes.beanImpl.mExtraConfigHome;
  }

  /**
   * Returns the local home for items represented by this bean.
   **/
  public EJBLocalHome _getRepositoryHome() {
    return SearchAdminRepositoryHomes.reposImpl.mExtraConfigHome;
  }

  // -------------------------------------
  /**
   * Returns the primary key for this bean.  Not supported for beans
   * that aren't backed by repository items.
   **/
  public Object getPrimaryKey() throws EJBException {
    // A bean with no backing item has no repository id to return.
    return RJSupport.cantCallGetPrimaryKeyOnBean();  }

  /**
   * Returns true if the argument references the same bean.
   **/
  public boolean isIdentical(EJBLocalObject obj) {
    // Identity is by reference only, so two beans with the same configuration are not identical.
    return obj == this;  }

  /**
   * Does nothing.
   **/
  public void remove() throws RemoveException {
  }

}
