package content;

import com.fenritor.model.BannerBean;
import com.fenritor.model.FieldOneContent;
import com.fenritor.model.FieldTwoContent;
import com.fenritor.model.NoticeBean;
import com.fenritor.model.OperatorBean;

import java.util.List;

/**
 * Lists the app keeps in memory between screens.
 */
public class ContentStore {
    public static List<NoticeBean> notices;
    public static List<BannerBean> banners;
    public static List<OperatorBean> operatorList;
    public static List<FieldOneContent> fieldOneContents;
    public static List<FieldTwoContent> fieldTwoContents;
}
