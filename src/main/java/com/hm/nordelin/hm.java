package com.hm.nordelin;

import android.app.Activity;
import android.content.SharedPreferences;
import java.util.Timer;

/**
 * Every field here is static, so its value is shared by all instances of this activity and
 * outlives any one instance, e.g. one recreated on rotation.
 */
public class hm extends Activity {

    /**
     * Until assigned, the path, name, value, timer and preferences fields below are null, so code
     * that reads them first must handle null.
     */
    static String cachedPath;
    static Timer clockTimer;
    static SharedPreferences prefs;
    static SharedPreferences.Editor prefsEditor;
    static String cachedName;
    static String cachedValue;
    /**
     * This flag is held as a string rather than a boolean, and it starts as "no".
     */
    static String orientationLocked = "no";
    static boolean hideControl = false;
    /**
     * This flag is reset to false only when the class is loaded, not when a new instance is
     * created.
     */
    static boolean resumeJustCalled = false;

    // user agreement
    static String userAgreementText = "用户应认真阅读本协议(以下简称《协议》)中各个条款，请您仔细阅读并接受或不接收本《协议》（未成年人应在法定监护人陪同下审阅）。" +
            "如果您不接受本《协议》条款，请立即退出并卸载本软件，否则您的使用行为将视为对本《协议》的接受。\n" +
            "1.用户明确并同意自行承担使用本软件所存在的风险，本软件和作者不作任何类型的担保或保证，不论是明示的或默示的，包括但不限于本软件显示数据的准确性、软件设计的无疏忽或无技术瑕疵等问题，" +
            "对于在任何情况下因使用或不能使用本软件所产生的直接、间接、偶然、特殊及后续的损害、损失、风险，软件及作者不承担任何责任。\n" +
            "2.因不当使用本软件而导致的任何意外、疏忽、合约毁坏、诽谤、版权或其他知识产权侵犯及其所造成的任何损失，本软件和作者概不负责，亦不承担任何法律责任。 \n" +
            "3.本《协议》所定的任何条款的部分或全部无效者，不影响其它条款的效力。\n" +
            "4.本《协议》的一切解释权与修改权归本软件作者所有。";

    // privacy policy
    static String privacyPolicyText = "本应用尊重并保护所有使用服务用户的个人隐私权。为了给您提供更准确、更有个性化的服务，本应用会按照本隐私权政策的规定使用和披露您的个人信息。但本应用将以高度的勤勉、审慎义务对待这些信息。" +
            "除本隐私权政策另有规定外，在未征得您事先许可的情况下，本应用不会将这些信息对外披露或向第三方提供。" +
            "本应用会不时更新本隐私权政策。 您在同意本应用服务使用协议之时，即视为您已经同意本隐私权政策全部内容。本隐私权政策属于本应用服务使用协议不可分割的一部分。\n\n" +

            "1.适用范围\n\n" +

            "(a)在您使用简黑时钟自定义背景图片功能时读取您的存储设备以便加载背景图片。\n\n" +

            "(b) 在您使用简黑时钟自定义字体时读取您的存储设备以便加载字体文件。\n\n" +

            "(c) 在您使用简黑时钟设置整点报时并自定义录制语音包时存储您的录音以便整点报时功能调用。\n\n" +

            "2. 信息使用\n\n" +

            "(a)本应用不会向任何无关第三方提供、出售、出租、分享或交易您的个人信息，除非事先得到您的许可，或该第三方和本应用（含本应用关联公司）单独或共同为您提供服务，且在该服务结束后，其将被禁止访问包括其以前能够访问的所有这些资料。\n\n" +

            "(b) 本应用亦不允许任何第三方以任何手段收集、编辑、出售或者无偿传播您的个人信息。任何本应用平台用户如从事上述活动，一经发现，本应用有权立即终止与该用户的服务协议。\n\n" +

            "(c) 为服务用户的目的，本应用可能通过使用您的个人信息，向您提供您感兴趣的信息，包括但不限于向您发出产品和服务信息，或者与本应用合作伙伴共享信息以便他们向您发送有关其产品和服务的信息（后者需要您的事先同意）。\n\n" +

            "3. 信息披露\n\n" +

            "简黑时钟不会将您的信息披露给不受信任的第三方。\n\n" +
            "在如下情况下，本应用将依据您的个人意愿或法律的规定全部或部分的披露您的个人信息：\n\n" +

            "(a) 经您事先同意，向第三方披露；\n\n" +

            "(b)为提供您所要求的产品和服务，而必须和第三方分享您的个人信息；\n\n" +

            "(c) 根据法律的有关规定，或者行政或司法机构的要求，向第三方或者行政、司法机构披露；\n\n" +

            "(d) 如您出现违反中国有关法律、法规或者本应用服务协议或相关规则的情况，需要向第三方披露；\n\n" +

            "(e) 如您是适格的知识产权投诉人并已提起投诉，应被投诉人要求，向被投诉人披露，以便双方处理可能的权利纠纷；\n\n" +

            "(f) 在本应用平台上创建的某一交易中，如交易任何一方履行或部分履行了交易义务并提出信息披露请求的，本应用有权决定向该用户提供其交易对方的联络方式等必要信息，以促成交易的完成或纠纷的解决。\n\n" +

            "(g) 其它本应用根据法律、法规或者网站政策认为合适的披露。\n\n" +

            "4. 信息存储和交换\n\n" +

            "本应用收集的有关您的信息和资料将保存在本应用及（或）其关联公司的服务器上，这些信息和资料可能传送至您所在国家、地区或本应用收集信息和资料所在地的境外并在境外被访问、存储和展示。\n\n" +

            "5.本隐私政策的更改\n\n" +

            "(a)如果决定更改隐私政策，我们会在本政策中、本公司网站中以及我们认为适当的位置发布这些更改，以便您了解我们如何收集、使用您的个人信息，哪些人可以访问这些信息，以及在什么情况下我们会透露这些信息。\n\n" +

            "(b)本公司保留随时修改本政策的权利，因此请经常查看。如对本政策作出重大更改，本公司会通过网站通知的形式告知。\n\n" +

            "为防止向第三方披露自己的个人信息，如联络方式或者邮政地址。请您妥善保护自己的个人信息，仅在必要的情形下向他人提供。如您发现自己的个人信息泄密，尤其是本应用用户名及密码发生泄露，请您立即联络本应用客服，以便本应用采取相应措施。";
}
