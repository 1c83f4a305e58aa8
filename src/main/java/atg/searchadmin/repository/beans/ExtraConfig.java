/*
 * Declares the local EJB view of an extra configuration record: a String configuration and a
 * String id, plus removal checks, copying and writing that may throw EJBException.
 */
package atg.searchadmin.repository.beans;

public abstract interface ExtraConfig extends javax.ejb.EJBLocalObject, SecureSearchAdminObject
{

  public abstract String getConfiguration()
    throws javax.ejb.EJBException;
    
  public abstract void setConfiguration(String configuration_param)
    throws javax.ejb.EJBException;
    
  public abstract String getId()
    throws javax.ejb.EJBException;
    
  public abstract void setId(String id_param)
    throws javax.ejb.EJBException;
    
  public abstract boolean isRemoved()
    throws javax.ejb.EJBException;

  public abstract void copyTo(ExtraConfig pOther)
    throws javax.ejb.EJBException;
    
  public abstract void writeInstance()
    throws javax.ejb.EJBException;
    
  public abstract void prepareInstanceForWrite()
    throws javax.ejb.EJBException;
    
  /**
   * Unlike every other method here, this one declares no EJBException.
   */
  public abstract boolean _isMutable();

}
