// Stand-in for the repository's atg.repository.rql.RqlStatement: a parsed query in the repository
// query language, run against the items of an item descriptor.
//
// The forms understood are those the project's finders use:
//   ALL | path = operand | path IS NULL | path INCLUDES operand | path INCLUDES ITEM (query)
//   | query AND query | NOT query | (query)
//   followed by an optional ORDER BY path [SORT ASC|DESC], ... and an optional RANGE start+count.
// An operand is a parameter ?n, a string literal, a number, or another property path of the same
// item (id = sharedId). A path may go through references with dots (parentLogicalPartition.id),
// also into items of another repository. Keywords are case-insensitive. Property names are checked
// only when the statement runs, so a statement naming a missing property still parses.
package atg.repository.rql;

import atg.repository.RepositoryException;
import atg.repository.RepositoryItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class RqlStatement {
  private final String mText;
  /** The condition (always true for ALL). */
  private final Node mWhere;
  private final List<OrderKey> mOrderBy;
  /** RANGE start and count; null when not given. */
  private final Operand mRangeStart;
  private final Operand mRangeCount;

  private RqlStatement(String pText, Node pWhere, List<OrderKey> pOrderBy, Operand pRangeStart,
      Operand pRangeCount) {
    mText = pText;
    mWhere = pWhere;
    mOrderBy = pOrderBy;
    mRangeStart = pRangeStart;
    mRangeCount = pRangeCount;
  }

  /** Parses the statement; a RepositoryException tells where its syntax is wrong. */
  public static RqlStatement parseRqlStatement(String pText) throws RepositoryException {
    if (pText == null)
      throw new RepositoryException("No query text");
    return new Parser(pText).parseStatement();
  }

  public String getText() {
    return mText;
  }

  @Override
  public String toString() {
    return mText;
  }

  /**
   * The candidates that match, in the candidates' order unless ORDER BY sorts them, cut to the
   * RANGE. ?n takes pParams[n]. A property the items lack gives a RepositoryException.
   */
  public List<RepositoryItem> executeQuery(Collection<? extends RepositoryItem> pCandidates,
      Object[] pParams) throws RepositoryException {
    try {
      List<RepositoryItem> result = new ArrayList<>();
      for (RepositoryItem item : pCandidates) {
        if (mWhere.matches(item, pParams))
          result.add(item);
      }
      if (!mOrderBy.isEmpty())
        result.sort(orderComparator(pParams));
      if (mRangeStart != null || mRangeCount != null) {
        int start = rangeValue(mRangeStart, pParams, 0);
        int count = rangeValue(mRangeCount, pParams, Integer.MAX_VALUE);
        int from = Math.min(Math.max(start, 0), result.size());
        int to = (int) Math.min((long) from + Math.max(count, 0), result.size());
        result = new ArrayList<>(result.subList(from, to));
      }
      return result;
    } catch (IllegalArgumentException e) {
      throw new RepositoryException("Can't run query '" + mText + "': " + e.getMessage(), e);
    }
  }

  private Comparator<RepositoryItem> orderComparator(Object[] pParams) {
    return (pA, pB) -> {
      for (OrderKey key : mOrderBy) {
        int result = compareValues(key.mPath.value(pA, pParams), key.mPath.value(pB, pParams));
        if (result != 0)
          return key.mDescending ? -result : result;
      }
      return 0;
    };
  }

  private static int rangeValue(Operand pOperand, Object[] pParams, int pDefault) {
    if (pOperand == null)
      return pDefault;
    Object value = pOperand.value(null, pParams);
    if (value instanceof Number)
      return ((Number) value).intValue();
    if (value instanceof String)
      return Integer.parseInt(((String) value).trim());
    throw new IllegalArgumentException("RANGE value is not a number: " + value);
  }

  // ------------------------------------------------------------------------------------------
  // Value comparison

  /** Whether a stored value equals a query value: an item equals itself and its id string. */
  static boolean valuesEqual(Object pA, Object pB) {
    if (pA == null || pB == null)
      return false;
    if (pA instanceof RepositoryItem || pB instanceof RepositoryItem)
      return itemKey(pA).equals(itemKey(pB))
          && (!(pA instanceof RepositoryItem && pB instanceof RepositoryItem)
              || ((RepositoryItem) pA).getRepository() == ((RepositoryItem) pB).getRepository());
    if (pA instanceof Number && pB instanceof Number)
      return compareNumbers((Number) pA, (Number) pB) == 0;
    if (pA instanceof Date && pB instanceof Date)
      return ((Date) pA).getTime() == ((Date) pB).getTime();
    if (pA.getClass() == pB.getClass())
      return pA.equals(pB);
    return pA.toString().equals(pB.toString());
  }

  private static String itemKey(Object pValue) {
    return pValue instanceof RepositoryItem ? ((RepositoryItem) pValue).getRepositoryId()
        : pValue.toString();
  }

  /** Orders values with null first; items by id; otherwise by natural order or text. */
  @SuppressWarnings({"unchecked", "rawtypes"})
  static int compareValues(Object pA, Object pB) {
    if (pA == pB)
      return 0;
    if (pA == null)
      return -1;
    if (pB == null)
      return 1;
    if (pA instanceof Number && pB instanceof Number)
      return compareNumbers((Number) pA, (Number) pB);
    if (pA instanceof Date && pB instanceof Date)
      return Long.compare(((Date) pA).getTime(), ((Date) pB).getTime());
    if (pA instanceof RepositoryItem || pB instanceof RepositoryItem)
      return itemKey(pA).compareTo(itemKey(pB));
    if (pA instanceof Comparable && pA.getClass() == pB.getClass())
      return ((Comparable) pA).compareTo(pB);
    return pA.toString().compareTo(pB.toString());
  }

  private static int compareNumbers(Number pA, Number pB) {
    if (pA instanceof Double || pA instanceof Float || pB instanceof Double || pB instanceof Float)
      return Double.compare(pA.doubleValue(), pB.doubleValue());
    return Long.compare(pA.longValue(), pB.longValue());
  }

  /** A multi-valued value as its elements (a map as its values); null as none; else itself. */
  static Collection<?> elements(Object pValue) {
    if (pValue == null)
      return Collections.emptyList();
    if (pValue instanceof Collection)
      return (Collection<?>) pValue;
    if (pValue instanceof Map)
      return ((Map<?, ?>) pValue).values();
    return Collections.singletonList(pValue);
  }

  // ------------------------------------------------------------------------------------------
  // Query tree

  private interface Node {
    boolean matches(RepositoryItem pItem, Object[] pParams);
  }

  private interface Operand {
    /** The value for the item; a path gives a collection when it passes a multi-valued step. */
    Object value(RepositoryItem pItem, Object[] pParams);
  }

  private static final class Param implements Operand {
    private final int mIndex;

    Param(int pIndex) {
      mIndex = pIndex;
    }

    @Override
    public Object value(RepositoryItem pItem, Object[] pParams) {
      if (pParams == null || mIndex >= pParams.length)
        throw new IllegalArgumentException("no value given for parameter ?" + mIndex);
      return pParams[mIndex];
    }
  }

  private static final class Constant implements Operand {
    private final Object mValue;

    Constant(Object pValue) {
      mValue = pValue;
    }

    @Override
    public Object value(RepositoryItem pItem, Object[] pParams) {
      return mValue;
    }
  }

  private static final class Path implements Operand {
    private final String[] mNames;

    Path(String pPath) {
      mNames = pPath.split("\\.");
    }

    @Override
    public Object value(RepositoryItem pItem, Object[] pParams) {
      if (pItem == null)
        throw new IllegalArgumentException("property path " + String.join(".", mNames)
            + " used outside an item");
      Object current = pItem;
      for (String name : mNames) {
        if (current == null)
          return null;
        if (current instanceof RepositoryItem) {
          current = ((RepositoryItem) current).getPropertyValue(name);
        } else if (current instanceof Collection || current instanceof Map) {
          // Passing a multi-valued step collects the next step's values of every element.
          List<Object> values = new ArrayList<>();
          for (Object element : elements(current)) {
            Object value = element instanceof RepositoryItem
                ? ((RepositoryItem) element).getPropertyValue(name) : null;
            if (value instanceof Collection || value instanceof Map)
              values.addAll(elements(value));
            else if (value != null)
              values.add(value);
          }
          current = values;
        } else {
          throw new IllegalArgumentException("'" + name + "' is asked of a value that is not an item: "
              + current);
        }
      }
      return current;
    }
  }

  private static final class OrderKey {
    final Path mPath;
    final boolean mDescending;

    OrderKey(Path pPath, boolean pDescending) {
      mPath = pPath;
      mDescending = pDescending;
    }
  }

  // ------------------------------------------------------------------------------------------
  // Parser

  private static final class Parser {
    private final String mText;
    private final List<String> mTokens = new ArrayList<>();
    private final List<Integer> mPositions = new ArrayList<>();
    private int mNext;

    Parser(String pText) throws RepositoryException {
      mText = pText;
      tokenize();
    }

    RqlStatement parseStatement() throws RepositoryException {
      Node where = parseAnd();
      List<OrderKey> orderBy = new ArrayList<>();
      Operand rangeStart = null;
      Operand rangeCount = null;
      if (acceptKeyword("ORDER")) {
        expectKeyword("BY");
        do {
          Path path = new Path(expectName());
          boolean descending = false;
          if (acceptKeyword("SORT")) {
            if (acceptKeyword("DESC"))
              descending = true;
            else
              expectKeyword("ASC");
          }
          orderBy.add(new OrderKey(path, descending));
        } while (accept(","));
      }
      if (acceptKeyword("RANGE")) {
        if (!peekIs("+"))
          rangeStart = parseRangeValue();
        if (accept("+"))
          rangeCount = parseRangeValue();
        if (rangeStart == null && rangeCount == null)
          throw error("RANGE needs a start or a count");
      }
      if (mNext < mTokens.size())
        throw error("unexpected '" + mTokens.get(mNext) + "'");
      return new RqlStatement(mText, where, orderBy, rangeStart, rangeCount);
    }

    private Operand parseRangeValue() throws RepositoryException {
      String token = next("a RANGE value");
      if (token.startsWith("?"))
        return new Param(Integer.parseInt(token.substring(1)));
      if (Character.isDigit(token.charAt(0)))
        return new Constant(Integer.valueOf(token));
      throw error("a RANGE value must be ?n or a number, not '" + token + "'");
    }

    /**
     * The repository's RQL also accepts OR, but this stub does not. After a term, OR is left over
     * and parseStatement rejects it as unexpected.
     */
    private Node parseAnd() throws RepositoryException {
      // The finders need no OR: a condition is a chain of AND-ed terms.
      Node left = parseUnary();
      while (acceptKeyword("AND")) {
        Node a = left;
        Node b = parseUnary();
        left = (pItem, pParams) -> a.matches(pItem, pParams) && b.matches(pItem, pParams);
      }
      return left;
    }

    private Node parseUnary() throws RepositoryException {
      if (acceptKeyword("NOT")) {
        Node inner = parseUnary();
        return (pItem, pParams) -> !inner.matches(pItem, pParams);
      }
      if (accept("(")) {
        Node inner = parseAnd();
        expect(")");
        return inner;
      }
      if (acceptKeyword("ALL"))
        return (pItem, pParams) -> true;
      return parseComparison();
    }

    /**
     * The only comparisons here are =, IS [NOT] NULL and INCLUDES [ITEM]. The repository's RQL
     * also has <, >, != and text forms such as STARTS WITH and CONTAINS. In this stub the
     * tokenizer rejects <, > and !, and a word such as STARTS fails as an unexpected token.
     */
    private Node parseComparison() throws RepositoryException {
      Operand left = parseOperand();
      if (accept("=")) {
        Operand right = parseOperand();
        return (pItem, pParams) -> {
          Object a = left.value(pItem, pParams);
          Object b = right.value(pItem, pParams);
          for (Object x : elements(a))
            for (Object y : elements(b))
              if (valuesEqual(x, y))
                return true;
          return false;
        };
      }
      if (acceptKeyword("IS")) {
        boolean not = acceptKeyword("NOT");
        expectKeyword("NULL");
        return (pItem, pParams) -> elements(left.value(pItem, pParams)).isEmpty() != not;
      }
      if (acceptKeyword("INCLUDES")) {
        if (peekKeyword("ITEM") && peekIs(1, "(")) {
          mNext++;
          expect("(");
          Node inner = parseAnd();
          expect(")");
          return (pItem, pParams) -> {
            for (Object element : elements(left.value(pItem, pParams)))
              if (element instanceof RepositoryItem && inner.matches((RepositoryItem) element, pParams))
                return true;
            return false;
          };
        }
        Operand right = parseOperand();
        return (pItem, pParams) -> {
          Object wanted = right.value(pItem, pParams);
          for (Object element : elements(left.value(pItem, pParams)))
            if (valuesEqual(element, wanted))
              return true;
          return false;
        };
      }
      throw error(mNext < mTokens.size() ? "unexpected '" + mTokens.get(mNext) + "'"
          : "unexpected end, a comparison is incomplete");
    }

    private Operand parseOperand() throws RepositoryException {
      String token = next("a value or property");
      char first = token.charAt(0);
      if (first == '?')
        return new Param(Integer.parseInt(token.substring(1)));
      if (first == '"' || first == '\'')
        return new Constant(token.substring(1, token.length() - 1));
      if (Character.isDigit(first) || first == '-')
        return new Constant(token.contains(".") ? (Object) Double.valueOf(token) : (Object) Long.valueOf(token));
      if (token.equalsIgnoreCase("TRUE") || token.equalsIgnoreCase("FALSE"))
        return new Constant(Boolean.valueOf(token));
      if (!isName(token))
        throw error("expected a value or property, found '" + token + "'");
      return new Path(token);
    }

    private void tokenize() throws RepositoryException {
      int i = 0;
      int length = mText.length();
      while (i < length) {
        char c = mText.charAt(i);
        if (Character.isWhitespace(c)) {
          i++;
          continue;
        }
        int start = i;
        if (c == '"' || c == '\'') {
          int end = mText.indexOf(c, i + 1);
          if (end < 0)
            throw new RepositoryException("Unclosed string at " + i + " in '" + mText + "'");
          i = end + 1;
        } else if (c == '?') {
          i++;
          while (i < length && Character.isDigit(mText.charAt(i)))
            i++;
          if (i == start + 1)
            throw new RepositoryException("'?' without a number at " + start + " in '" + mText + "'");
        } else if (Character.isLetterOrDigit(c) || c == '_' || c == '-' && i + 1 < length
            && Character.isDigit(mText.charAt(i + 1))) {
          i++;
          while (i < length && (Character.isLetterOrDigit(mText.charAt(i)) || mText.charAt(i) == '_'
              || mText.charAt(i) == '.'))
            i++;
        } else if ("()=+,".indexOf(c) >= 0) {
          i++;
        } else {
          throw new RepositoryException("Unexpected '" + c + "' at " + i + " in '" + mText + "'");
        }
        mTokens.add(mText.substring(start, i));
        mPositions.add(start);
      }
    }

    private static boolean isName(String pToken) {
      return Character.isLetter(pToken.charAt(0)) || pToken.charAt(0) == '_';
    }

    private String next(String pWhat) throws RepositoryException {
      if (mNext >= mTokens.size())
        throw error("expected " + pWhat + " but the query ends");
      return mTokens.get(mNext++);
    }

    private boolean peekIs(String pToken) {
      return peekIs(0, pToken);
    }

    private boolean peekIs(int pAhead, String pToken) {
      return mNext + pAhead < mTokens.size() && mTokens.get(mNext + pAhead).equals(pToken);
    }

    private boolean peekKeyword(String pKeyword) {
      return mNext < mTokens.size() && mTokens.get(mNext).equalsIgnoreCase(pKeyword);
    }

    private boolean accept(String pToken) {
      if (!peekIs(pToken))
        return false;
      mNext++;
      return true;
    }

    private boolean acceptKeyword(String pKeyword) {
      if (!peekKeyword(pKeyword))
        return false;
      mNext++;
      return true;
    }

    private void expect(String pToken) throws RepositoryException {
      if (!accept(pToken))
        throw error("expected '" + pToken + "'");
    }

    private void expectKeyword(String pKeyword) throws RepositoryException {
      if (!acceptKeyword(pKeyword))
        throw error("expected " + pKeyword);
    }

    private String expectName() throws RepositoryException {
      String token = next("a property");
      if (!isName(token))
        throw error("expected a property, found '" + token + "'");
      return token;
    }

    private RepositoryException error(String pMessage) {
      int at = mNext < mPositions.size() ? mPositions.get(mNext) : mText.length();
      return new RepositoryException("Bad query '" + mText + "' at " + at + ": " + pMessage);
    }
  }
}
