/*
 * Declares the properties of a ContentSource bean: links to an ExtraConfig, a
 * ContentSourceAdapter, a parent ContentSource and a parent LogicalPartition, along with doc set
 * subpath, id, name and shared id strings, a type and a last-modified Timestamp. Customization
 * data selections come as a raw List and members as a raw Set. A docset prefix lookup and the
 * usual removal, copy and write calls complete it.
 */
package atg.searchadmin.repository.beans.pv;

import atg.searchadmin.repository.beans.ContentSource;

import java.util.List;
import java.util.Set;

import javax.ejb.EJBException;

public interface ContentSource_PV extends ContentSource
{

    public atg.searchadmin.repository.beans.ExtraConfig getExtraConfig()
             throws EJBException;

    public void setExtraConfig(atg.searchadmin.repository.beans.ExtraConfig pExtraConfig)
             throws EJBException;

    public atg.searchadmin.repository.beans.ContentSourceAdapter getContentSourceAdapter()
             throws EJBException;

    public void setContentSourceAdapter(atg.searchadmin.repository.beans.ContentSourceAdapter pContentSourceAdapter)
             throws EJBException;

    /**
     * Selections are held in a raw List while members below use a raw Set, so only the selections
     * carry an order by type.
     */
    public List getCustomizationDataSelections()
             throws EJBException;

    public void setCustomizationDataSelections(List pCustomizationDataSelections)
             throws EJBException;

    public java.lang.String getDocSetSubPath()
             throws EJBException;

    public void setDocSetSubPath(String pDocSetSubPath)
             throws EJBException;

    public boolean isForceContentType()
             throws EJBException;

    /**
     * Reads a second boolean beside isForceContentType, with its own setter
     * setHasForceContentType, in the same value-plus-has pairing that BaseSyncTask_PV uses.
     */
    public boolean getHasForceContentType()
             throws EJBException;

    public void setForceContentType(boolean pForceContentType)
             throws EJBException;

    public void setHasForceContentType(boolean pHasForceContentTypeSet)
             throws EJBException;

    public java.lang.String getId() throws EJBException;

    public void setId(String pId) throws EJBException;

    /**
     * Uses java.sql.Timestamp, which extends java.util.Date and keeps nanoseconds.
     */
    public java.sql.Timestamp getLastModified()
             throws EJBException;

    public void setLastModified(java.sql.Timestamp pLastModified)
             throws EJBException;

    public Set getMembers() throws EJBException;

    public void setMembers(Set pMembers) throws EJBException;

    public java.lang.String getName() throws EJBException;

    public void setName(String pName) throws EJBException;

    /**
     * The parent is itself a ContentSource, so sources can nest into a chain of parents.
     */
    public atg.searchadmin.repository.beans.ContentSource getParent()
             throws EJBException;

    public void setParent(atg.searchadmin.repository.beans.ContentSource pParent)
             throws EJBException;

    /**
     * The logical partition parent comes from the atg.repository.search.routing.beans package,
     * like the source index on BaseSyncTask_PV.
     */
    public atg.repository.search.routing.beans.LogicalPartition getParentLogicalPartition()
             throws EJBException;

    public void setParentLogicalPartition(atg.repository.search.routing.beans.LogicalPartition pParentLogicalPartition)
             throws EJBException;

    public java.lang.String getSharedId() throws EJBException;

    public void setSharedId(String pSharedId) throws EJBException;

    public atg.searchadmin.repository.beans.ContentSourceType getType()
             throws EJBException;

    public void setType(atg.searchadmin.repository.beans.ContentSourceType pType)
             throws EJBException;

    public boolean isRemoved() throws EJBException;

    public void copyTo(ContentSource pContentSource)
             throws EJBException;

    public void writeInstance() throws EJBException;

    public void prepareInstanceForWrite() throws EJBException;

    public boolean _isMutable();

    /**
     * Takes a boxed Boolean, so null is a legal argument alongside true and false, and the
     * signature does not say how null is treated.
     */
    public java.lang.String getDocsetPrefix(Boolean pFindRoot)
             throws EJBException;
}
