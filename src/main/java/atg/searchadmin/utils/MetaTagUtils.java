package atg.searchadmin.utils;

import atg.core.util.StringUtils;
import atg.nucleus.PropertyEditors;
import atg.repository.RepositoryException;
import atg.repository.RepositoryItem;
import atg.search.multisite.SiteIndexInfoService;
import atg.searchadmin.adapter.base.MetaTagBean;
import atg.searchadmin.adapter.base.MetaTagPropertyBean;

import java.beans.PropertyEditor;
import java.beans.PropertyEditorSupport;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * This is utility class with static method to create customer attribution
 * indexonlymetatags index format property.
 * 
 */
@SuppressWarnings("unchecked")
public class MetaTagUtils {
	public static final String CLASS_VERSION = "$Id: //application/SearchAdmin/version/10.0.3/common/src/java/atg/searchadmin/utils/MetaTagUtils.java#2 $$Change: 651448 $";

	/**
	 * The site-id tag name is PREFIX + STRING_TYPE + DOCSET or NO_DOCSET + SITE_ID_NAME. That
	 * gives "atg:string,docset:$siteId" or "atg:string:$siteId".
	 */
	public static final String PREFIX = "atg:";
	public static final String DOCSET = ",docset:";
	public static final String NO_DOCSET = ":";
	public static final String STRING_TYPE = "string";
	public static final String SITE_ID_NAME = "$siteId";

	private MetaTagUtils() {
		// UTILITY CLASS WITH STATIC METHODS, DO NOT INSTANTIATE
	}

	/**
	 * Converts the given string representation of meta tags list to
	 * <code>List&lt;MetaTagBean&gt;</code> object.
	 * @param pIndexOnlyMetaTags String representation of meta tags list.
	 * @return <code>List&lt;MetaTagBean&gt;</code> object.
	 */
	public static List<MetaTagBean> toMetaTagBeans(String pIndexOnlyMetaTags) {
		if (!StringUtils.isEmpty(pIndexOnlyMetaTags)) {
			// The anonymous subclass parses each comma-separated element with MetaTagBeanEditor.
			// Elements that editor rejects are silently dropped.
			PropertyEditor metaTagsEditor = new ListPropertyEditor() {
				public static final String CLASS_VERSION = "$Id: //application/SearchAdmin/version/10.0.3/common/src/java/atg/searchadmin/utils/MetaTagUtils.java#2 $$Change: 651448 $";

				@Override
				protected PropertyEditor getElementPropertyEditor() {
					return new MetaTagBeanEditor();
				}
			};
			metaTagsEditor.setAsText(pIndexOnlyMetaTags);
			return (List<MetaTagBean>) metaTagsEditor.getValue();
		}
		// Empty or null input returns an immutable empty list, unlike the ArrayList returned for
		// non-empty input.
		return Collections.emptyList();
	}

	/**
	 * Prepares MetaTagBeans by SiteID list.
	 * @param pSiteIds String, that contains site ids.
	 * @param pSiteDocset Whether meta tag should be added to docset.
	 * @return List of meta tags.
	 */
	public static List<MetaTagBean> toMetaTagBeans(String pSiteIds,
			boolean pSiteDocset) {
		List<MetaTagBean> metaTagBeans = new ArrayList<MetaTagBean>();
		if (!StringUtils.isEmpty(pSiteIds)) {
			String docset = pSiteDocset ? DOCSET : NO_DOCSET;
			String name = PREFIX + STRING_TYPE + docset + SITE_ID_NAME;
			PropertyEditor sitesEditor = new ListPropertyEditor();
			// Site ids are comma separated with commas inside an id doubled, the form
			// getAllSiteIdsAsString produces. Each id becomes its own bean with the same tag name.
			sitesEditor.setAsText(pSiteIds);
			for (String site : (List<String>) sitesEditor.getValue()) {
				MetaTagBean mtb = new MetaTagBean();
				mtb.setName(name);
				mtb.setValue(site);
				metaTagBeans.add(mtb);
			}
		}
		return metaTagBeans;
	}

	/**
	 * Converts the given string representation of meta tags list to
	 * <code>List&lt;MetaTagPropertyBean&gt;</code> object.
	 * @param pIndexOnlyMetaTags String representation of meta tags list.
	 * @return <code>List&lt;MetaTagPropertyBean&gt;</code> object.
	 */
	public static List<MetaTagPropertyBean> parseIndexOnlyMetaTags(
			String pIndexOnlyMetaTags) {
		if (!StringUtils.isEmpty(pIndexOnlyMetaTags)) {
			PropertyEditor metaTagsEditor = new ListPropertyEditor() {
				public static final String CLASS_VERSION = "$Id: //application/SearchAdmin/version/10.0.3/common/src/java/atg/searchadmin/utils/MetaTagUtils.java#2 $$Change: 651448 $";

				@Override
				protected PropertyEditor getElementPropertyEditor() {
					return new MetaTagPropertyBeanEditor();
				}
			};
			metaTagsEditor.setAsText(pIndexOnlyMetaTags);
			return (List<MetaTagPropertyBean>) metaTagsEditor.getValue();
		}
		// Empty or null input returns an immutable empty list.
		return Collections.emptyList();
	}

	/**
	 * Converts the given parameters to string representation of meta tags list.
	 * @param pTypes Array of property types.
	 * @param pNames Array of property names.
	 * @param pDocsets Array of property docset marks.
	 * @param pValues Array of property values.
	 * @return String representation of meta tags list.
	 */
	public static String toIndexOnlyMetaTags(String[] pTypes,
			String[] pNames, boolean[] pDocsets, String[] pValues) {
		// All four arrays are indexed by the positions of pNames. Any shorter array throws
		// ArrayIndexOutOfBoundsException. Null or empty names give "".
		if (pNames != null && pNames.length > 0) {
			List<MetaTagPropertyBean> beans = new ArrayList();
			for (int i = 0; i < pNames.length; i++) {
				MetaTagPropertyBean bean = new MetaTagPropertyBean();
				bean.setType(pTypes[i]);
				bean.setName(pNames[i]);
				bean.setDocset(pDocsets[i]);
				bean.setValue(pValues[i]);
				beans.add(bean);
			}
			PropertyEditor metaTagsEditor = new ListPropertyEditor() {
				public static final String CLASS_VERSION = "$Id: //application/SearchAdmin/version/10.0.3/common/src/java/atg/searchadmin/utils/MetaTagUtils.java#2 $$Change: 651448 $";

				@Override
				protected PropertyEditor getElementPropertyEditor() {
					return new MetaTagPropertyBeanEditor();
				}
			};
			metaTagsEditor.setValue(beans);
			return metaTagsEditor.getAsText();
		}
		return ""; //$NON-NLS-1$
	}

	/**
	 * Retrieves the site ids associated with the given content item and converts
	 * it to indexonlymetatags format.
	 * @param pSiteIndexInfoService The service to retrieve site ids for content
	 *            item.
	 * @param pLogicalPartitionSharedId Shared id of content item to retrieve site
	 *            ids.
	 * @return String of the site ids comma separated.
	 * @throws RepositoryException
	 */
	public static String getAllSiteIdsAsString(
			SiteIndexInfoService pSiteIndexInfoService,
			String pLogicalPartitionSharedId) throws RepositoryException {
		Collection<RepositoryItem> sites = pSiteIndexInfoService
				.getSitesAssociatedWithContentIds(Collections
						.singleton(pLogicalPartitionSharedId));
		if (sites.size() > 0) {
			StringBuilder sb = new StringBuilder();
			for (RepositoryItem site : sites) {
				if (sb.length() > 0) {
					sb.append(',');
				}
				// Commas inside an id are doubled so that ListPropertyEditor splits the string
				// back correctly. The ids "a,b" and "c" give "a,,b,c".
				sb.append(site.getRepositoryId().replace(",", ",,"));
			}
			return sb.toString();
		}
		return "";
	}

	/**
	 * The property editor for {@link MetaTagPropertyBean}<br>
	 * Behavior:
	 * <ul>
	 * <li>MetaTagPropertyBean to String :
	 * "atg:&lt;type&gt;[,docset]:&lt;name&gt;=&lt;value&gt;" where &lt;type&gt;
	 * is the name of the bean's type, &lt;name&gt; is the name of the property,
	 * [,docset] could be placed or not depending on &lt;isDocset&gt; property.
	 * All "=" symbol in name and value is doubled.</li>
	 * <li>String to MetaTagPropertyBean : type, name and value are parsed. If
	 * the type is followed by [,docset], then the property is set as
	 * docset.</li>
	 * </ul>
	 */
	public static class MetaTagPropertyBeanEditor extends PropertyEditorSupport {
		public static final String CLASS_VERSION = "$Id: //application/SearchAdmin/version/10.0.3/common/src/java/atg/searchadmin/utils/MetaTagUtils.java#2 $$Change: 651448 $";

		/** {@inheritDoc} */
		@Override
		public String getAsText() {
			if (getValue() instanceof MetaTagPropertyBean) {
				MetaTagPropertyBean value = (MetaTagPropertyBean) getValue();
				// Type "string", docset true, name "color" and value "a=b" give
				// "atg:string,docset:color=a==b". Name and value must not be null.
				return PREFIX + value.getType()
						+ (value.isDocset() ? DOCSET : NO_DOCSET)
						+ value.getName().replace("=", "==") + "="
						+ value.getValue().replace("=", "==");
			}
			return null;
		}

		/** {@inheritDoc} */
		@Override
		public void setAsText(String pText) throws IllegalArgumentException {
			if (StringUtils.isEmpty(pText)) {
				throw new IllegalArgumentException(
						"The meta tag can't be created from an empty string.");
			}
			if (!pText.startsWith(PREFIX)) {
				throw new IllegalArgumentException(
						"The meta tag has wrong format: '" + pText
								+ "'. Should be 'atg:<type>[,docset]:<name>=<value>'.");
			}
			MetaTagPropertyBean value = new MetaTagPropertyBean();
			// DOCSET is searched first because the ":" after ",docset" would otherwise end the
			// type early, giving the type "string,docset".
			int pos = pText.indexOf(DOCSET, PREFIX.length());
			if (pos >= 0) {
				value.setDocset(true);
				value.setType(pText.substring(PREFIX.length(), pos));
				pos += DOCSET.length();
			} else {
				pos = pText.indexOf(NO_DOCSET, PREFIX.length());
				if (pos < 0) {
					throw new IllegalArgumentException(
							"The meta tag has wrong format: '" + pText
									+ "'. Should be 'atg:<type>[,docset]:<name>=<value>'.");
				}
				value.setDocset(false);
				value.setType(pText.substring(PREFIX.length(), pos));
				pos += NO_DOCSET.length();
			}
			// getAsText doubles every "=" in name and value. The remainder must split into exactly
			// a name and a value, or the text is rejected.
			String[] parsed = StringUtils.splitStringAtCharacterWithQuoting(pText.substring(pos),
					'=');
			if (parsed.length != 2) {
				throw new IllegalArgumentException(
						"The meta tag has wrong format: '" + pText
								+ "'. Should be 'atg:<type>[,docset]:<name>=<value>'.");
			}
			value.setName(parsed[0]);
			value.setValue(parsed[1]);
			setValue(value);
		}
	}

	/**
	 * This is property editor for the {@link MetaTagBean}.
	 */
	public static class MetaTagBeanEditor extends PropertyEditorSupport {
		public static final String CLASS_VERSION = "$Id: //application/SearchAdmin/version/10.0.3/common/src/java/atg/searchadmin/utils/MetaTagUtils.java#2 $$Change: 651448 $";

		/** {@inheritDoc} */
		@Override
		public String getAsText() {
			if (getValue() instanceof MetaTagBean) {
				MetaTagBean value = (MetaTagBean) getValue();
				return value.getProperty().replace("=", "==") + "=" + value.getValue().replace("=", "==");
			}
			return null;
		}

		/** {@inheritDoc} */
		@Override
		public void setAsText(String pText) throws IllegalArgumentException {
			if (StringUtils.isEmpty(pText)) {
				throw new IllegalArgumentException(
						"The meta tag can't be created from an empty string.");
			}
			// The text must split at "=" into exactly name and value, matching the doubled "="
			// written by getAsText.
			String[] parsed = StringUtils.splitStringAtCharacterWithQuoting(pText, '=');
			if (parsed.length != 2) {
				throw new IllegalArgumentException(
						"The meta tag has wrong format: '" + pText
								+ "'. Should be '<name>=<value>'.");
			}
			MetaTagBean value = new MetaTagBean();
			value.setName(parsed[0]);
			value.setValue(parsed[1]);
			setValue(value);
		}
	}

	/**
	 * Property editor, that allows to convert String that represents
	 * <code>List</code> with some elements into a <code>List</code> with
	 * elements. Actually, the same functionality that could be find in
	 * <code>PropertyEditorSupport</code> for arrays.<br>
	 * Elements are separated by commas; a comma inside an element is doubled.
	 * Elements that the nested property editor can't parse are skipped.
	 * 
	 * Simple ListPropertyEditor is specified in the way that nested property
	 * editor is StringPropertyEditor and only lists of strings could be parsed
	 * by it. Custom classes from the other packages may specify elements more
	 * tricky using getElementPropertyEditor() method.
	 */
	public static class ListPropertyEditor extends PropertyEditorSupport {
		public static final String CLASS_VERSION = "$Id: //application/SearchAdmin/version/10.0.3/common/src/java/atg/searchadmin/utils/MetaTagUtils.java#2 $$Change: 651448 $";

		/**
		 * Get the property editor that editing the nested elements.
		 * @return The property editor.
		 */
		protected PropertyEditor getElementPropertyEditor() {
			return new PropertyEditors.StringPropertyEditor();
		}

		/** {@inheritDoc} */
		@SuppressWarnings("unchecked")
		@Override
		public String getAsText() {
			// A null list gives null text. An empty list gives "".
			List<Object> m = (List) getValue();
			if (m == null) {
				return null;
			}
			PropertyEditor elementEditor = getElementPropertyEditor();
			StringBuilder sb = new StringBuilder();
			for (Object element : m) {
				if (sb.length() > 0) {
					sb.append(',');
				}
				elementEditor.setValue(element);
				// Each element's text has its commas doubled so setAsText can split elements apart
				// again. One element editor is reused for the whole list.
				sb.append(elementEditor.getAsText().replace(",", ",,"));
			}
			return sb.toString();
		}

		/** {@inheritDoc} */
		@SuppressWarnings("unchecked")
		@Override
		public void setAsText(String pValue) throws IllegalArgumentException {
			List<Object> m = new ArrayList<Object>();
			PropertyEditor elementEditor = getElementPropertyEditor();
			String[] elements = StringUtils.splitStringAtCharacterWithQuoting(pValue, ',');
			for (String element : elements) {
				// Elements the element editor rejects are dropped. The resulting list can
				// therefore be shorter than the number of parts in the text.
				try {
					elementEditor.setAsText(element);
					m.add(elementEditor.getValue());
				} catch (IllegalArgumentException e) {
					// should skip this element
				}
			}
			setValue(m);
		}
	}
}
