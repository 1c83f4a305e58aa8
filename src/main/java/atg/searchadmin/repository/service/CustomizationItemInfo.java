/*
 * Groups a customization item, the data adapter it came from and an optional selection. It
 * converts between such a group and a string key made of the adapter id, a colon, the
 * customization type, a colon and the item id. Parsing a key splits it at its first two colons and
 * asks the ContentService to find the adapter and rebuild the info. Equality and hashing use only
 * the item and the data adapter.
 */
package atg.searchadmin.repository.service;

import atg.core.util.StringUtils;
import atg.search.adapter.customization.CustomizationDataAdapter;
import atg.search.adapter.customization.CustomizationItem;
import atg.search.adapter.customization.CustomizationType;
import atg.search.adapter.exception.AdapterException;
import atg.searchadmin.repository.beans.BaseCustomizationDataSelection;
import atg.searchadmin.repository.beans.ContentSourceAdapter;

import javax.ejb.FinderException;

/**
 * The purpose of this class is to tie together all of the information for
 * a single Customization item.  It is never persisted to the Repository
 */
public class CustomizationItemInfo {
	public static String CLASS_VERSION = "$Id: //application/SearchAdmin/version/10.0.3/common/src/java/atg/searchadmin/repository/service/CustomizationItemInfo.java#2 $$Change: 651448 $";

  CustomizationItem mCustomizationItem;
	BaseCustomizationDataSelection mCustomizationSelection;
  CustomizationDataAdapter mCustomizationDataAdapter;

	public void setCustomizationItem(CustomizationItem pCustomizationItem) {
		mCustomizationItem = pCustomizationItem;
	}

	public CustomizationItem getCustomizationItem() {
		return mCustomizationItem;
	}

  public void setCustomizationDataAdapter(CustomizationDataAdapter pCustomizationDataAdapter) {
	  mCustomizationDataAdapter = pCustomizationDataAdapter;
	}
  
  public CustomizationDataAdapter getCustomizationDataAdapter() {
	  return mCustomizationDataAdapter;
  }

  public void setCustomizationSelection(BaseCustomizationDataSelection pCustomizationSelection) {
	  mCustomizationSelection = pCustomizationSelection;
	}
  
  public BaseCustomizationDataSelection getCustomizationSelection() {
	  return mCustomizationSelection;
  }

  /**
   * Builds the key from the selection's adapter id, the item's type and the item's id: adapter
   * "csa1", a type rendering as "T" and item "42" give "csa1:T:42". With no selection the key
   * starts with a colon, as in ":T:42". If no item is set, getCustomizationItem() returns null and
   * the call throws NullPointerException.
   */
  public String getCustomizationItemInfoIdString() {
  	return "" + 
  							(this.mCustomizationSelection==null?
  									"":
  										this.mCustomizationSelection.getContentSourceAdapter().getId())
  									+ ":" 
  									+ this.getCustomizationItem().getCustomizationType()
  									+ ":" + this.getCustomizationItem().getId();
  }

  public static CustomizationItemInfo getCustomizationItemInfoFromIdString(
  	ContentService pContentService
		, String pIdString) 
  throws AdapterException {
  	if(pIdString == null) {
  		return null;
  	}
  	// Only the first two colons split the key, so the item part keeps any further colons:
  	// "csa1:T:4:2" gives adapter "csa1", type "T" and item "4:2". A key with fewer than two colons
  	// is rejected with IllegalArgumentException carrying the key.
  	int idxColon = pIdString.indexOf(":");
  	if(idxColon == -1) {
  		throw new IllegalArgumentException (pIdString);
  	}
  	int idxColonNext = pIdString.indexOf(":",idxColon+1);
  	if(idxColonNext == -1) {
  		throw new IllegalArgumentException (pIdString);
  	}
  	String idCSA = pIdString.substring(0,idxColon);
  	String strType = pIdString.substring(idxColon+1,idxColonNext);
  	String idItem = pIdString.substring(idxColonNext+1);

  	try {
    	CustomizationType ctype =
    		CustomizationType.getEnumFromString(strType);

    	ContentSourceAdapter csa = pContentService.getContentSourceAdapterById(idCSA);
    	CustomizationItemInfo info = 
    		pContentService.getCustomizationItemInfoFromContentSourceAdapter(
    			csa, ctype, idItem);
    	return info;
  	} catch(FinderException e) {
  		throw new AdapterException(e);
  	}
  }

  /**
   * Returns the split parts only when there are exactly three and otherwise throws
   * IllegalArgumentException; a null key yields null instead of an exception.
   */
  public static String[] getCustomizationIdPartsFromIdString(
  	String pIdString
		) {
	  if(pIdString == null) {
	  	return null;
	  }
	  
  	String[] parts = StringUtils.splitStringAtCharacter(pIdString, ':');
  	if (parts.length!=3) {
  		throw new IllegalArgumentException(pIdString);
  	}
  	
  	return parts;
  }
  
  /**
   * Two nulls or the same reference compare equal. A null first argument with a non-null second
   * compares unequal, and in every other case the first object's equals decides.
   */
  private boolean nullSafeEquals(Object pObject1, Object pObject2) {
		if(pObject1 == pObject2) {
			return true;
		} else if (pObject1 != null) {
			return pObject1.equals(pObject2);
		} else {
			return false;
		}
	}  
  
	/**
	 * A very simple equals test, which is based on the object types represented by this instance.
	 *
	 * @param pObject
	 * @return true if this instance is equal to the passed in object, false otherwise.
	 */
	public boolean equals(Object pObject) {
		// The selection is not compared, so two infos for the same item and adapter are equal even
		// when their selections differ.
		if (!(pObject instanceof CustomizationItemInfo)) {
			return false;
		}
		
		CustomizationItemInfo info = (CustomizationItemInfo)pObject;
		if(!nullSafeEquals(mCustomizationItem,info.mCustomizationItem)) {
			return false;
		}
		
		if(!nullSafeEquals(mCustomizationDataAdapter,info.mCustomizationDataAdapter)) {
			return false;
		}
		
		return true;
	}
	
	/**
	 * Combines the same two fields that equals uses, so equal objects get equal hashes. For
	 * example, hashes 5 and 7 give 5*31+7 = 162, and a null item contributes 0.
	 */
	public int hashCode(){
		int code = 0;
		if (mCustomizationItem!=null) {
			code = mCustomizationItem.hashCode();
		}
		if (mCustomizationDataAdapter!=null) {
			code = (code * 31) + mCustomizationDataAdapter.hashCode();
		}
		return code;
	}	
	
	/**
	 * Returns a string representation of this instance, used for debugging and diagnostic information only
	 *
	 * @see java.lang.Object#toString()
	 */
	public String toString(){
		StringBuilder strbuf = new StringBuilder(super.toString());
		strbuf.append("(");
		strbuf.append("customizationItem=").append(mCustomizationItem);
		strbuf.append(", customizationDataAdapter=").append(mCustomizationDataAdapter);
		if (mCustomizationSelection!=null) {
			strbuf.append(", customizationSelection=").append(mCustomizationSelection);
		}
		strbuf.append(")");
		return strbuf.toString();
	}
}
