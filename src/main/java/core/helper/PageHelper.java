package core.helper;

/**
 * Page helper of the favourites page. The page only constructs it; no member is called.
 */
public class PageHelper {
}
