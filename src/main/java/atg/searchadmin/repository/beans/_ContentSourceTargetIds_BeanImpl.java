/*
 * Holds content source target ids as plain fields in memory, with no repository behind them. Write
 * preparation, saving and removal do nothing, and the object always reports itself mutable. A
 * request for a primary key is handed to the support layer, and identity means the same object
 * reference.
 */
package atg.searchadmin.repository.beans;

import atg.repository.tojava.runtime.RJBeanObject;
import atg.repository.tojava.runtime.RJSupport;

import javax.ejb.EJBException;
import javax.ejb.EJBLocalHome;
import javax.ejb.EJBLocalObject;
import javax.ejb.RemoveException;

public class _ContentSourceTargetIds_BeanImpl extends _ContentSourceTargetIds_Impl
  implements RJBeanObject
{
  private static final long serialVersionUID = 1L;
  /**
   * Fields start null and change only through the setters.
   */
  String mId;
  String mIndexId;
  SearchProject mSearchProject;
  String mSharedContentSourceId;
  String mSharedLogicalPartitionId;

  public String getId()
  {
    return this.mId;
  }
  public void setId(String value) {
    this.mId = value;
  }

  public String getIndexId() {
    return this.mIndexId;
  }
  public void setIndexId(String value) {
    this.mIndexId = value;
  }

  public SearchProject getSearchProject() {
    return this.mSearchProject;
  }
  public void setSearchProject(SearchProject value) {
    this.mSearchProject = value;
  }

  public String getSharedContentSourceId() {
    return this.mSharedContentSourceId;
  }
  public void setSharedContentSourceId(String value) {
    this.mSharedContentSourceId = value;
  }

  public String getSharedLogicalPartitionId() {
    return this.mSharedLogicalPartitionId;
  }
  public void setSharedLogicalPartitionId(String value) {
    this.mSharedLogicalPartitionId = value;
  }

  public void writeInstance() throws EJBException
  {
  }

  public void prepareInstanceForWrite() throws EJBException {
  }

  public boolean _isMutable() {
    return true;
  }

  public EJBLocalHome getEJBLocalHome()
  {
    return SearchAdminRepositoryHomes.beanImpl.mContentSourceTargetIdsHome;
  }

  /**
   * Returns the repository-backed home for this type, the counterpart of getEJBLocalHome.
   */
  public EJBLocalHome _getRepositoryHome()
  {
    return SearchAdminRepositoryHomes.reposImpl.mContentSourceTargetIdsHome;
  }

  public Object getPrimaryKey() throws EJBException {
    // The support layer decides the outcome; the stored mId is not used as a key.
    return RJSupport.cantCallGetPrimaryKeyOnBean();
  }

  public boolean isIdentical(EJBLocalObject obj)
  {
    // Only the very same object counts as identical; two beans with equal fields do not.
    return obj == this;
  }

  public void remove() throws RemoveException {
  }
}
