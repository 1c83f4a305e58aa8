package atg.searchadmin.repository.beans;

import atg.repository.tojava.runtime.RJBeanObject;
import atg.repository.tojava.runtime.RJSupport;

import java.sql.Timestamp;

import javax.ejb.EJBException;
import javax.ejb.EJBLocalHome;
import javax.ejb.EJBLocalObject;
import javax.ejb.RemoveException;

/**
 * In-memory bean backed by plain fields. Nothing here reads from or writes to a repository.
 */
public class _QueuedTask_BeanImpl extends _QueuedTask_Impl implements RJBeanObject {
  private static final long serialVersionUID = 1L;
	

	String mBaseSyncTaskId;
	String mId;
	Timestamp mQtime;
	

  //-------------------------------------
  // property baseSyncTaskId
  //-------------------------------------

	public String getBaseSyncTaskId() {
		return mBaseSyncTaskId;
	}
	

	public void setBaseSyncTaskId(String value) {
		mBaseSyncTaskId = value;
	}
	

  //-------------------------------------
  // property id
  //-------------------------------------

	public String getId() {
		return mId;
	}
	

	public void setId(String value) {
		mId = value;
	}
	

  //-------------------------------------
  // property qtime
  //-------------------------------------

	public Timestamp getQtime() {
		return mQtime;
	}
	

	public void setQtime(Timestamp value) {
		mQtime = value;
	}
	

  /**
   * Does nothing; the bean is not mapped to a repository item.
   */
	public void writeInstance() throws EJBException{
	}
	

  /**
   * Does nothing; the bean is not mapped to a repository item.
   */
	public void prepareInstanceForWrite()  throws EJBException{
	}
	

	/**
	 * Always mutable, since the setters only change fields.
	 */
	public boolean _isMutable() {
		return true;
	}
	

	public EJBLocalHome getEJBLocalHome() {
		return SearchAdminRepositoryHomes.beanImpl.mQueuedTaskHome;
	}
	

	/** Returns the corresponding repository item's home.
    */
	public EJBLocalHome _getRepositoryHome() {
		// Links this bean to the home of the repository-backed counterpart.
		return SearchAdminRepositoryHomes.reposImpl.mQueuedTaskHome;
	}
	

  /**
   * Throws an exception because bean is not mapped to a repository item.
   */
	public Object getPrimaryKey() throws EJBException {
		// A bean has no repository id, so this defers to the runtime helper, which signals the
		// error.
		return RJSupport.cantCallGetPrimaryKeyOnBean();
	}
	

	/** Checks equality by comparing object identity
	 */
	public boolean isIdentical (EJBLocalObject obj){
		// Only the very same object counts as identical, as there is no backing item to compare.
		return ((Object) obj == (Object) this);
	}
	

  /**
   * Does nothing.
   */
	public void remove() throws RemoveException {
	}
	

}
