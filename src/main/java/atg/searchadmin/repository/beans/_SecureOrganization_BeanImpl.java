/*
 * In-memory secureOrganization bean that holds id, name, parent and search projects in plain
 * fields, with no repository item behind it. Write, prepare and remove do nothing, and it always
 * reports itself mutable. Its two homes are read from SearchAdminRepositoryHomes, which pairs it
 * with the repository-backed home.
 */
package atg.searchadmin.repository.beans;

import atg.repository.tojava.runtime.RJBeanObject;
import atg.repository.tojava.runtime.RJSupport;

import java.util.HashSet;
import java.util.Set;

import javax.ejb.EJBException;
import javax.ejb.EJBLocalHome;
import javax.ejb.EJBLocalObject;
import javax.ejb.RemoveException;

public class _SecureOrganization_BeanImpl extends _SecureOrganization_Impl
  implements RJBeanObject
{
  private static final long serialVersionUID = 1L;

  String mId;
  public String getId() { return (mId); }
  public void setId(String value) { mId = value; }

  String mName;
  public String getName() { return (mName); }
  public void setName(String value) { mName = value; }

  SecureOrganization mParent;
  public SecureOrganization getParent() { return (mParent); }
  public void setParent(SecureOrganization value) { mParent = value; }

  /**
   * Starts as an empty HashSet, so getSearchProjects returns a set until a caller stores null. The
   * setter keeps the caller's set reference itself.
   */
  Set mSearchProjects = new HashSet();
  public Set getSearchProjects() { return (mSearchProjects); }
  public void setSearchProjects(Set value) { mSearchProjects = (value); }
  public void writeInstance()
    throws EJBException 
  {
  }

  public void prepareInstanceForWrite()
    throws EJBException 
  {
  }

  public boolean _isMutable () 
  {
  return (true);
  }

  public EJBLocalHome getEJBLocalHome()
  {
  return (SearchAdminRepositoryHomes.beanImpl.mSecureOrganizationHome);
  }

  public EJBLocalHome _getRepositoryHome()
  {
  return (SearchAdminRepositoryHomes.reposImpl.mSecureOrganizationHome);
  }

  public Object getPrimaryKey()
    throws EJBException 
  {
  // Does not return mId; the primary key for a detached bean is left to the RJSupport helper.
  return (RJSupport.cantCallGetPrimaryKeyOnBean());
  }

  public boolean isIdentical(EJBLocalObject obj)
  {
  // Identity is by reference only, so another bean with the same field values is not identical.
  return ((obj == null) ? false : (obj == this));
  }

  public void remove()
    throws RemoveException 
  {
  }

}
