package atg.searchadmin.utils;

import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * This is a quick and dirty solution to get the item name for the new item that
 * will be created as the copy of the existing item.
 */
public class CopyUtil {

	public static final String CLASS_VERSION = "$Id: //application/SearchAdmin/version/10.0.3/common/src/java/atg/searchadmin/utils/CopyUtil.java#2 $$Change: 651448 $";

	/**
	 * These are regexp sources and replacements for templates already escaped by
	 * replaceHousekeepingSymbols. The *_KEYWORD_REGEXP patterns match the escaped placeholders,
	 * such as "\{1\}". In a replacement string "\\d" yields "\d", so "{1}" becomes "(\d+)".
	 */
	private static final String REG_NUM = "(\\\\d+)";
	private static final String REG_FIRST_NUM = "1";
	private static final String REG_ITEM = "(.*)";
	private static final String NUM_KEYWORD_REGEXP = "\\\\\\{1\\\\\\}";
	private static final String ITEM_KEYWORD_REGEXP = "\\\\\\{0\\\\\\}";
	/**
	 * These match the raw, unescaped placeholders and are used when building the output name.
	 */
	private static final String NUM_KEYWORD_REGEXP_TO_REPLACE = "\\{1\\}";
	private static final String ITEM_KEYWORD_REGEXP_TO_REPLACE = "\\{0\\}";
	private static final String NUM_KEYWORD = "{1}";
	private static final String ITEM_KEYWORD = "{0}";
	private static final String ITEM_BEGIN = "^";
	private static final String ITEM_END = "$";

	/**
	 * Returns the name for the new copy of the specified item, basing on the
	 * templates for the first copy and the next copies.
	 * <p>Example:<p>
	 * <code>pItemName = "ElectronicsSearchCollectionName"</code><br>
	 * <code>pCopyTemplate = "{0} {1}"</code><br>
	 * <code>pFirstCopyTemplate = "copy if {0}"</code> Possible return values:<br>
	 * <code>"copy if ElectronicsSearchCollectionName"</code> if there are no more
	 * copies;<br>
	 * <code>"ElectronicsSearchCollectionName 3"</code> if the item name is
	 * "ElectronicsSearchCollectionName 2".
	 * @param pItemName the name of the copied item.
	 * @param pFirstCopyTemplate the template for the first copy.
	 * @param pCopyTemplate the template for further copies.
	 * @return name for the new copy.
	 */
	public static String getNextCopyItemName(String pItemName,
			String pFirstCopyTemplate, String pCopyTemplate) {
		int mNextCopyNumber = 0;
		String mItemName = "";
		boolean mItemIsCopy;
		// The first-copy template is tested first, so a name matching both templates is treated as
		// a first copy.
		if (isItemFirstCopy(pItemName, pFirstCopyTemplate)) {
			mItemIsCopy = true;
			int mItemGroup = 1;
			Pattern p = Pattern.compile(makeFirstCopyRegexp(pFirstCopyTemplate));
			Matcher m = p.matcher(pItemName);
			if (m.find()) {
				mItemName = m.group(mItemGroup);
				// A first copy is implicitly number 1. For example, with "copy if {0}" and "{0}
				// {1}", the name "copy if X" gives "X 2".
				mNextCopyNumber = 2;
			}

		} else if (isItemCopy(pItemName, pCopyTemplate)) {
			mItemIsCopy = true;
			Pattern p = Pattern.compile(makeCopyRegexp(pCopyTemplate));
			Matcher m = p.matcher(pItemName);
			int mNumberGroup;
			int mItemGroup;
			// Capture groups follow the order of the placeholders in the template. With "copy of
			// {1} {0}", the number is group 1 and the name is group 2.
			if (pCopyTemplate.indexOf(NUM_KEYWORD) < pCopyTemplate
					.indexOf(ITEM_KEYWORD)) {
				mNumberGroup = 1;
				mItemGroup = 2;
			} else {
				mNumberGroup = 2;
				mItemGroup = 1;
			}
			if (m.find()) {
				// "X 2" gives 3. A digit run beyond int range makes parseInt throw
				// NumberFormatException.
				mNextCopyNumber = Integer.parseInt(m.group(mNumberGroup)) + 1;
				mItemName = m.group(mItemGroup);
			}
		} else {
			// A plain name is built from the first-copy template, where any {1} becomes 1.
			mItemIsCopy = false;
			mNextCopyNumber = 1;
		}
		String result;
		if (mItemIsCopy) {
			result = getCopyName(mItemName, mNextCopyNumber, pCopyTemplate);
		} else {
			result = getCopyName(pItemName, mNextCopyNumber, pFirstCopyTemplate);
		}
		return result;
	}

	/**
	 * Returns regexp for the item which is first copy, basing on
	 * <code>pFirstCopyTemplate</code>.
	 * @param pFirstCopyTemplate the template for the first copy.
	 * @return regexp for the item which is first copy,
	 */
	private static String makeFirstCopyRegexp(String pFirstCopyTemplate) {
		pFirstCopyTemplate = replaceHousekeepingSymbols(pFirstCopyTemplate);
		pFirstCopyTemplate = pFirstCopyTemplate.replaceAll(
				NUM_KEYWORD_REGEXP, REG_FIRST_NUM);
		pFirstCopyTemplate = pFirstCopyTemplate.replaceAll(
				ITEM_KEYWORD_REGEXP, REG_ITEM);
		// anchor the regexp to the whole name
		pFirstCopyTemplate = ITEM_BEGIN + pFirstCopyTemplate + ITEM_END;
		return pFirstCopyTemplate;
	}

	/**
	 * Returns regexp for the item which is is not the first copy, basing on
	 * <code>pCopyTemplate</code>.
	 * @param pCopyTemplate the template for the copy.
	 * @return regexp for the item which is is not the first copy,
	 */
	private static String makeCopyRegexp(String pCopyTemplate) {
		pCopyTemplate = replaceHousekeepingSymbols(pCopyTemplate);
		pCopyTemplate = pCopyTemplate.replaceAll(NUM_KEYWORD_REGEXP,
				REG_NUM);
		pCopyTemplate = pCopyTemplate.replaceAll(ITEM_KEYWORD_REGEXP,
				REG_ITEM);
		pCopyTemplate = ITEM_BEGIN + pCopyTemplate + ITEM_END;
		return pCopyTemplate;
	}

	/**
	 * Check if the FirstCopyTemplate matches the item name. For example: if the
	 * template is "copy if {0}" and name is "copy if name1" it will return
	 * true.
	 * @param pItemName The name of the item
	 * @param pFirstCopyTemplate the template for the first copy
	 * @return true if the name matches the template
	 */
	private static boolean isItemFirstCopy(String pItemName,
			String pFirstCopyTemplate) {
		String firstCopyRegexp = makeFirstCopyRegexp(pFirstCopyTemplate);
		return pItemName.matches(firstCopyRegexp);
	}

	/**
	 * Check if the pCopyTemplate "copy of {1} {0}" matches the itemName for
	 * example: "copy of 3 name1" will match with 3 in {1}.
	 * @param pItemName The name of the item
	 * @param pCopyTemplate the template for the copy
	 * @return true if the name matches the template
	 */
	private static boolean isItemCopy(String pItemName, String pCopyTemplate) {
		String copyRegexp = makeCopyRegexp(pCopyTemplate);
		return pItemName.matches(copyRegexp);
	}

	/**
	 * Returns the name for the new copy of the specified item, basing on the
	 * <code>pCopyTemplate</code>.
	 * <p>Example:<p>
	 * <code>pItemName = "ElectronicsSearchCollectionName"</code><br>
	 * <code>pCopyTemplate = "{0} {1}"</code><br>
	 * Possible return value: <code>"ElectronicsSearchCollectionName 5"</code>
	 * @param pItemName the name of the copied item.
	 * @param pCopyNumber the number of copy.
	 * @param pCopyTemplate the template for the copy.
	 * @return name for the new copy.
	 */
	private static String getCopyName(String pItemName, int pCopyNumber,
			String pCopyTemplate) {
		String result;
		// The name is escaped before use as a replacement, because "\" and "$" are special there.
		// The replacement removes the added backslashes, so "Price (USD)" is inserted literally.
		result = pCopyTemplate.replaceAll(ITEM_KEYWORD_REGEXP_TO_REPLACE,
				replaceHousekeepingSymbols(pItemName));
		result = result.replaceAll(NUM_KEYWORD_REGEXP_TO_REPLACE,
				"" + pCopyNumber);
		return result;
	}

	/**
	 * Prepends all the symbols used by java.util.regex.Pattern with '\'
	 * @param innerString the string to escape
	 * @return the escaped string
	 */
	private static String replaceHousekeepingSymbols(String innerString) {
		char[] allHousekeepingSymbolsArray = { '^', '(', ')', '[', ']', '{',
				'}', '|', '?', '*', '+', '\\', '.', '$', '&' };
		String simbolPrefix = "\\";

		// Arrays.binarySearch below only works on a sorted array.
		Arrays.sort(allHousekeepingSymbolsArray);

		char[] innerCharSequence = innerString.toCharArray();
		StringBuffer result = new StringBuffer();
		for (int i = 0; i < innerCharSequence.length; i++) {
			char c = innerCharSequence[i];
			if (Arrays.binarySearch(allHousekeepingSymbolsArray, c) >= 0) {
				result.append(simbolPrefix);
			}
			result.append(c);
		}
		return result.toString();
	}

}
