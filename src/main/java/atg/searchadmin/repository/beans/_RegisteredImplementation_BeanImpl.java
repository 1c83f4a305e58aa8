/*
 * Holds a RegisteredImplementation entirely in memory: six String fields with getters and setters,
 * and no repository item behind them. The RJBeanObject write hooks do nothing and _isMutable is
 * always true, so edits stay in this object. getEJBLocalHome and _getRepositoryHome point to the
 * bean and repository homes held by SearchAdminRepositoryHomes, which mirrors the pair on
 * _RegisteredImplementation_ReposImpl. isRemoved is inherited from _RegisteredImplementation_Impl
 * and is always false here.
 */
package atg.searchadmin.repository.beans;

import atg.repository.tojava.runtime.RJBeanObject;
import atg.repository.tojava.runtime.RJSupport;

import javax.ejb.EJBException;
import javax.ejb.EJBLocalHome;
import javax.ejb.EJBLocalObject;
import javax.ejb.RemoveException;

public class _RegisteredImplementation_BeanImpl extends _RegisteredImplementation_Impl implements RJBeanObject {

    private static final long serialVersionUID = 1L;
  
    String mDescription;
  
    String mName;
  
    String mClassLoader;
  
    String mClassName;
  
    /**
     * Unlike the other five fields, the id is not carried over by the inherited copyTo.
     */
    String mId;
  
    String mInterface;
  
    // implement/override RegisteredImplementation methods

    public String getDescription()
    {
        return mDescription; 
    }
          
    public void setDescription(String value)
    {
        mDescription = value; 
    }
        
    public String getName()
    {
        return mName; 
    }
          
    public void setName(String value)
    {
        mName = value; 
    }
        
    public String getClassLoader()
    {
        return mClassLoader; 
    }
          
    public void setClassLoader(String value)
    {
        mClassLoader = value; 
    }
        
    public String getClassName()
    {
        return mClassName; 
    }
          
    public void setClassName(String value)
    {
        mClassName = value; 
    }
        
    public String getId()
    {
        return mId; 
    }
          
    public void setId(String value)
    {
        mId = value; 
    }
        
    public String getInterface()
    {
        return mInterface; 
    }
          
    public void setInterface(String value)
    {
        mInterface = value; 
    }
      
    // implement RJBeanObject methods
    
    public void writeInstance() throws EJBException {
    }

    /**
     * Both write hooks are empty because there is no backing item to prepare or persist. A caller
     * that needs these values in the repository must copy them to a repository-backed instance,
     * for example with copyTo.
     */
    public void prepareInstanceForWrite() throws EJBException {
    }

    /**
     * Always true, whereas the repository wrapper reports mutable only after it has obtained a
     * mutable item.
     */
    public boolean _isMutable() {
        return true;
    }

    /**
     * Each kind of object reports its own kind's home as its EJB home and the other kind's home
     * through the underscore method.
     */
    public EJBLocalHome getEJBLocalHome() {
        return SearchAdminRepositoryHomes.beanImpl.mRegisteredImplementationHome;
    }
    public EJBLocalHome _getRepositoryHome() {
        return SearchAdminRepositoryHomes.reposImpl.mRegisteredImplementationHome;
    }

    /**
     * A bean object has no primary key; delegates to RJSupport to report that
     */
    public Object getPrimaryKey()
    throws EJBException
    {
        return RJSupport.cantCallGetPrimaryKeyOnBean();
    }

    /**
     * Compares EJBLocalObjects by reference
     */
    public boolean isIdentical(EJBLocalObject obj) {
        return obj == this;
    }

    /**
     * Removing a bean object does nothing
     */
    public void remove() throws RemoveException {
    }

}
