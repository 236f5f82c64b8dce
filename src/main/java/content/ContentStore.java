package content;

import com.fenritor.model.NoticeBean;

import java.util.List;

/**
 * Lists the app keeps in memory between screens.
 */
public class ContentStore {
    public static List<NoticeBean> notices;
}
