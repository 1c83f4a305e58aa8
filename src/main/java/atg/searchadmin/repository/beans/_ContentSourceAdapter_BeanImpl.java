/*
 * In-memory ContentSourceAdapter that keeps its five properties in plain fields and never touches
 * a repository. Writing, preparing for write and removal do nothing, and it always reports itself
 * as mutable. It links to both homes registered in SearchAdminRepositoryHomes: the bean home as
 * its own, and the repository home for repository-managed work.
 */
package atg.searchadmin.repository.beans;

import atg.repository.tojava.runtime.RJBeanObject;
import atg.repository.tojava.runtime.RJSupport;

import javax.ejb.EJBException;
import javax.ejb.EJBLocalHome;
import javax.ejb.EJBLocalObject;
import javax.ejb.RemoveException;

/**
 *<p>
 * NOTE:  Glue implementation for EJB 2.0 Bean-Managed Persistence specializations
 *
 */
public class _ContentSourceAdapter_BeanImpl extends _ContentSourceAdapter_Impl implements RJBeanObject {
	/**
	 * Make Serializable.
	 */
	private static final long serialVersionUID = 1L;

	ExtraConfig mExtraConfig;

	String mHandlingService;

	String mId;

	String mName;

	ContentSourceAdapter mParent;

	public ExtraConfig getExtraConfig() {
		return mExtraConfig;
	}

	public void setExtraConfig(ExtraConfig value) {
		this.mExtraConfig = value;
	}

	public String getHandlingService() {
		return mHandlingService;
	}

	public void setHandlingService(String value) {
		this.mHandlingService = value;
	}

	public String getId() {
		return mId;
	}

	public void setId(String value) {
		this.mId = value;
	}

	public String getName() {
		return mName;
	}

	public void setName(String value) {
		this.mName = value;
	}

	public ContentSourceAdapter getParent() {
		return mParent;
	}

	public void setParent(ContentSourceAdapter value) {
		this.mParent = value;
	}

	public void writeInstance() throws EJBException {
	}

	public void prepareInstanceForWrite() throws EJBException {
	}

	public boolean _isMutable() {
		return true;
	}

	public EJBLocalHome getEJBLocalHome() {
		return SearchAdminRepositoryHomes.beanImpl.mContentSourceAdapterHome;
	}

	public EJBLocalHome _getRepositoryHome() {
		return SearchAdminRepositoryHomes.reposImpl.mContentSourceAdapterHome;
	}

	/**
	 * Identity comes from object references rather than a key. The primary key request is handed
	 * to RJSupport, and isIdentical below is true only for this very instance.
	 */
	public Object getPrimaryKey() throws EJBException {
		return RJSupport.cantCallGetPrimaryKeyOnBean();
	}

	public boolean isIdentical(EJBLocalObject obj) {
		return (obj == this);
	}

	public void remove() throws RemoveException {
	}
}
