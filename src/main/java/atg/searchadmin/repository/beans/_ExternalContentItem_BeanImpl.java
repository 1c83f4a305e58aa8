package atg.searchadmin.repository.beans;

import atg.repository.tojava.runtime.RJBeanObject;
import atg.repository.tojava.runtime.RJSupport;

import javax.ejb.EJBException;
import javax.ejb.EJBLocalHome;
import javax.ejb.EJBLocalObject;
import javax.ejb.RemoveException;

/**
 * In-memory bean: its properties live in fields, not in a repository item. Writing and preparing
 * do nothing, and it is always mutable.
 */
public class _ExternalContentItem_BeanImpl extends _ExternalContentItem_Impl implements RJBeanObject {

  private static final long serialVersionUID = 1;

  // -------------------------------------
  //  Properties
  // -------------------------------------
  ContentSourceAdapter mContentSourceAdapter;
  /**
   * mId is a settable field, but copyTo in the base class does not carry it over.
   */
  String mGenerationNumber;
  String mId;
  String mName;
  String mNamehash;
  String mTimestamp;

  // -------------------------------------
  /**
   * Returns the value of the contentSourceAdapter property.
   **/
  public ContentSourceAdapter getContentSourceAdapter() {
    return mContentSourceAdapter;
  }

  /**
   * Sets the value of the contentSourceAdapter property.
   * 
   * @param value the new contentSourceAdapter value
   **/
  public void setContentSourceAdapter(ContentSourceAdapter value) {
    mContentSourceAdapter = value;
  }

  // -------------------------------------
  /**
   * Returns the value of the generationNumber property.
   **/
  public String getGenerationNumber() {
    return mGenerationNumber;
  }

  /**
   * Sets the value of the generationNumber property.
   * 
   * @param value the new generationNumber value
   **/
  public void setGenerationNumber(String value) {
    mGenerationNumber = value;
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
   * Returns the value of the name property.
   **/
  public String getName() {
    return mName;
  }

  /**
   * Sets the value of the name property.
   * 
   * @param value the new name value
   **/
  public void setName(String value) {
    mName = value;
  }

  // -------------------------------------
  /**
   * Returns the value of the namehash property.
   **/
  public String getNamehash() {
    return mNamehash;
  }

  /**
   * Sets the value of the namehash property.
   * 
   * @param value the new namehash value
   **/
  public void setNamehash(String value) {
    mNamehash = value;
  }

  // -------------------------------------
  /**
   * Returns the value of the timestamp property.
   **/
  public String getTimestamp() {
    return mTimestamp;
  }

  /**
   * Sets the value of the timestamp property.
   * 
   * @param value the new timestamp value
   **/
  public void setTimestamp(String value) {
    mTimestamp = value;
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
    // The fields can be set at any time, so there is no write preparation to wait for.
    return true;
  }

  // -------------------------------------
  /**
   * Returns the local home for the ExternalContentItem bean.
   **/
  public EJBLocalHome getEJBLocalHome() {
    // The bean home and the repository-backed home are separate objects. This returns the bean
    // home, while _getRepositoryHome returns its counterpart.
    return SearchAdminRepositoryHomes.beanImpl.mExternalContentItemHome;
  }

  /**
   * Returns the local home for items represented by this bean.
   **/
  public EJBLocalHome _getRepositoryHome() {
    return SearchAdminRepositoryHomes.reposImpl.mExternalContentItemHome;
  }

  // -------------------------------------
  /**
   * Returns the primary key for this bean.  Not supported for beans
   * that aren't backed by repository items.
   **/
  public Object getPrimaryKey() throws EJBException {
    // A bean without a backing item has no repository id. The result is whatever RJSupport returns
    // for that case.
    return RJSupport.cantCallGetPrimaryKeyOnBean();  }

  /**
   * Returns true if the argument references the same bean.
   **/
  public boolean isIdentical(EJBLocalObject obj) {
    // Identity is by reference only, so two beans holding equal property values are not identical.
    return obj == this;  }

  /**
   * Does nothing.
   **/
  public void remove() throws RemoveException {
  }

}
