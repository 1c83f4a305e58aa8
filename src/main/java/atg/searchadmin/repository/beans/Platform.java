/*
 * Declares the local EJB view of a platform record, holding an id, a maximum partition size and a
 * numeric platform id, plus removal, copy and write methods.
 */
package atg.searchadmin.repository.beans;

import javax.ejb.EJBException;
import javax.ejb.EJBLocalObject;

/**
 * SearchAdmin
 */
public interface Platform extends EJBLocalObject {
  public String getId() throws EJBException;

  public void setId(String pId) throws EJBException;

  public long getMaxPartitionSize() throws EJBException;

  public boolean getHasMaxPartitionSize() throws EJBException;

  public void setMaxPartitionSize(long pMaxPartitionSize) throws EJBException;

  public void setHasMaxPartitionSize(boolean pValue) throws EJBException;

  /**
   * This long value is separate from the String id returned by getId.
   */
  public long getPlatformId() throws EJBException;

  /**
   * As with max partition size, the long property pairs with a boolean has-flag, since a primitive
   * cannot be null.
   */
  public boolean getHasPlatformId() throws EJBException;

  public void setPlatformId(long pPlatformId) throws EJBException;

  public void setHasPlatformId(boolean pValue) throws EJBException;

  public boolean isRemoved() throws EJBException;

  public boolean _isMutable();

  public void copyTo(Platform pInstance) throws EJBException;

  public void writeInstance() throws EJBException;

  public void prepareInstanceForWrite() throws EJBException;
}
