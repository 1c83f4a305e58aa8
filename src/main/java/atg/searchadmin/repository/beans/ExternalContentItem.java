/*
 * Declares the local EJB view of a content item drawn from an external source. Callers read and
 * write its properties through getter and setter pairs that may throw EJBException, and copy,
 * prepare or write the instance. Instances are handed out by ExternalContentItemHome's create,
 * find and wrap methods.
 */
package atg.searchadmin.repository.beans;

public abstract interface ExternalContentItem extends javax.ejb.EJBLocalObject, SecureSearchAdminObject
{

  public abstract ContentSourceAdapter getContentSourceAdapter()
    throws javax.ejb.EJBException;
    
  /** 
   * @param csa_param the content source adapter
   */
  public abstract void setContentSourceAdapter(ContentSourceAdapter csa_param)
    throws javax.ejb.EJBException;
    
  /**
   * The generation number, name hash and timestamp are all typed as String here, so any ordering
   * or date handling is up to the implementation.
   */
  public abstract String getGenerationNumber()
    throws javax.ejb.EJBException;
    
  /** 
   * @param gn_param the generation number
   */
  public abstract void setGenerationNumber(String gn_param)
    throws javax.ejb.EJBException;
    
  public abstract String getId()
    throws javax.ejb.EJBException;
    
  /** 
   * @param id_param the repository id 
   */
  public abstract void setId(String id_param)
    throws javax.ejb.EJBException;
    
  public abstract String getName()
    throws javax.ejb.EJBException;
    
  /** 
   * @param name_param the name
   */
  public abstract void setName(String name_param)
    throws javax.ejb.EJBException;
    
  public abstract String getNamehash()
    throws javax.ejb.EJBException;
    
  /** 
   * @param nh_param the name hash
   */
  public abstract void setNamehash(String nh_param)
    throws javax.ejb.EJBException;
    
  public abstract String getTimestamp()
    throws javax.ejb.EJBException;
    
  /** 
   * @param timestamp_param the timestamp
   */
  public abstract void setTimestamp(String timestamp_param)
    throws javax.ejb.EJBException;
    
  /**
   * Callers can check this before using the item, since a removed item may still be held as a
   * reference.
   */
  public abstract boolean isRemoved()
    throws javax.ejb.EJBException;

  public abstract void copyTo(ExternalContentItem pOther)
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
