/*
 * Shared in-memory lists that handlers fill and screens read, held as public static fields with no
 * synchronization. A list stays null until some code assigns it, and it lasts only as long as the
 * process does.
 */
package content;

import com.fenritor.model.BannerBean;
import com.fenritor.model.FieldEightContent;
import com.fenritor.model.FieldFiveContent;
import com.fenritor.model.FieldFourContent;
import com.fenritor.model.FieldNineContent;
import com.fenritor.model.FieldOneContent;
import com.fenritor.model.FieldSevenContent;
import com.fenritor.model.FieldSixContent;
import com.fenritor.model.FieldTenContent;
import com.fenritor.model.FieldThreeContent;
import com.fenritor.model.FieldTwoContent;
import com.fenritor.model.NoticeBean;
import com.fenritor.model.OperatorBean;
import com.fenritor.model.ReferClick;
import com.fenritor.model.ViewBillBean;

import java.util.List;

/**
 * Lists the app keeps in memory between screens.
 */
public class ContentStore {
    public static List<NoticeBean> notices;
    /**
     * SliderHandler replaces this list with a new one on each successful banner fetch.
     */
    public static List<BannerBean> banners;
    public static List<OperatorBean> operatorList;
    public static List<ViewBillBean> viewBillList;
    public static List<ReferClick> referClickList;
    /**
     * The ten Field lists follow one pattern, each holding its own content type.
     */
    public static List<FieldOneContent> fieldOneContents;
    public static List<FieldTwoContent> fieldTwoContents;
    public static List<FieldThreeContent> fieldThreeContents;
    public static List<FieldFourContent> fieldFourContents;
    public static List<FieldFiveContent> fieldFiveContents;
    public static List<FieldSixContent> fieldSixContents;
    public static List<FieldSevenContent> fieldSevenContents;
    public static List<FieldEightContent> fieldEightContents;
    public static List<FieldNineContent> fieldNineContents;
    public static List<FieldTenContent> fieldTenContents;
}
