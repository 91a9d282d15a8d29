/*
 * Holds a fixed, in-memory set of comic entries for the home page sections: a list of cover image
 * addresses, a catalogue of 34 HomeItemDataBean entries built from those addresses by index, and
 * six public lists taken from the catalogue. The JVM initialises the object once, on first access,
 * and runs the property initialisers top to bottom: first the image list, then the catalogue, then
 * the section lists. recommendedList is the catalogue itself, in the order it is written. The
 * other five lists each come from their own shuffle, so their contents change between process
 * launches but stay the same for the life of one process. Nothing is changed after initialisation;
 * callers only read the lists.
 */
package com.renbera.mqhly.homepage.bean

/**
 * 漫画数据提供者（模拟漫画数据）
 */
object ComicDataProvider {

    /**
     * The catalogue below reads these cover addresses only by position, with 34 entries matching
     * catalogue indices 0 to 33, and each address is used exactly once. Removing or reordering an
     * entry changes which cover each comic shows. If the list becomes shorter than 34,
     * imageUrls[33] throws IndexOutOfBoundsException while the object initialises. On the JVM that
     * surfaces as ExceptionInInitializerError, and the object cannot be used for the rest of the
     * process. The list must stay above allComics because initialisers run in the order they are
     * written.
     */
    private val imageUrls = listOf(
        "https://img.comic-cdn.example/047/26061753154257_4387ff9c27a261ab3b.png",
        "https://img.comic-cdn.example/047/63121753154257_7b081b1491bed7e37a.png",
        "https://img.comic-cdn.example/047/24321753154257_fb3bfd897b74280fc0.png",
        "https://img.comic-cdn.example/047/33361753154257_29d9e400cdc1db8431.png",
        "https://img.comic-cdn.example/047/86931753154257_fc98bcd00db92c855c.png",
        "https://img.comic-cdn.example/047/51091753154257_17245d1e1a2299fd7a.png",
        "https://img.comic-cdn.example/047/75451753154257_33f142eeff4b5f1aff.png",
        "https://img.comic-cdn.example/047/33641753154257_b8fb70a1f011101570.png",
        "https://img.comic-cdn.example/047/18351753154257_b0b8dd15124f7da9db.png",
        "https://img.comic-cdn.example/047/93481753154257_a37cc0d5d33191b00b.png",
        "https://img.comic-cdn.example/047/86741753154692_64bacfef9cb31b3dd6.png",
        "https://img.comic-cdn.example/047/87831753154692_4437e642e8a4fee8b6.png",
        "https://img.comic-cdn.example/047/44981753154691_e835b31e799cf89c60.png",
        "https://img.comic-cdn.example/047/51711753154692_8bd05777afa10a0ac0.png",
        "https://img.comic-cdn.example/047/29431753154691_b98412402fa5fdd1f2.png",
        "https://img.comic-cdn.example/047/50711753154692_286ab1c0533651b615.png",
        "https://img.comic-cdn.example/047/72441753154691_e5dbbcc87357c11709.png",
        "https://img.alt-cdn.example/0005/98821752482887_3e5f945acaab76fd71.jpg",
        "https://img.comic-cdn.example/047/10601753154692_f34aabb42324162438.png",
        "https://img.comic-cdn.example/047/64121753154692_c3458e89097bc56f06.png",
        "https://img.comic-cdn.example/047/88621753154935_5f6c2b7ab559b62666.png",
        "https://img.comic-cdn.example/047/18191753154934_890b28b1cbed63242b.png",
        "https://img.comic-cdn.example/047/88221753154935_f230009da8a459664b.png",
        "https://img.comic-cdn.example/047/51231753154935_1f7709ee9d01009b15.png",
        "https://img.comic-cdn.example/047/69491753154935_edba799b6e72b70905.png",
        "https://img.comic-cdn.example/047/56681753154935_c5e09e6b82cd1df7d6.png",
        "https://img.comic-cdn.example/047/95291753154935_0c750700115d642ab7.png",
        "https://img.comic-cdn.example/047/25721753154726_73d90218f65a48ddd6.jpg",
        "https://img.comic-cdn.example/047/11681753154935_54ef5d9cb13a358ad2.png",
        "https://img.comic-cdn.example/047/59031753154935_850d382c125a3c1297.png",
        "https://img.comic-cdn.example/047/23391753155061_07728c0eb5dc28a3ba.png",
        "https://img.comic-cdn.example/047/20791753155060_0d3cc11d80bcbde687.png",
        "https://img.comic-cdn.example/047/90241753155061_fcdaab4735be3d6c05.png",
        "https://img.comic-cdn.example/047/71901753155061_74a9c4bb25ac5c65c0.png"
    )

    /**
     * This catalogue of 34 entries is the source for every section list. Entry i pairs with
     * imageUrls[i], so adding a comic means appending an address and using the next index, 34.
     * collectionCount (for example "128.5万") and readCount are display text with the 万 unit
     * already applied, not numbers, so any ranking or arithmetic on them must parse them first.
     * rating is a Double, and here it ranges from 8.7 to 9.8. In every entry, episode and
     * latestEpisode carry the same chapter number (for example "更新至128话" and "第128话"), so editing
     * one of these fields needs the matching edit in the other.
     */
    private val allComics = listOf(
        HomeItemDataBean(
            imageUrl = imageUrls[0],
            title = "武法乾坤",
            episode = "更新至128话",
            author = "东方月初",
            tags = listOf("武侠", "玄幻", "热血", "冒险"),
            rating = 9.8,
            collectionCount = "128.5万",
            readCount = "9.8万",
            updateStatus = "连载中",
            updateSchedule = "每周二、四、六更新",
            latestEpisode = "第128话",
            description = "这是一个充满武道与法术的玄幻世界。主角林天从小身怀异术，却因天赋平平而备受歧视。直到一次机缘巧合下获得了上古武法传承，从此踏上了一条逆天改命的征程。"
        ),
        HomeItemDataBean(
            imageUrl = imageUrls[1],
            title = "化龙记",
            episode = "更新至256话",
            author = "西门吹雪",
            tags = listOf("奇幻", "修仙", "成长"),
            rating = 9.5,
            collectionCount = "256.2万",
            readCount = "15.1万",
            updateStatus = "连载中",
            updateSchedule = "每周三、五更新",
            latestEpisode = "第256话",
            description = "一条平凡小鲤鱼，梦想跃过龙门化身为龙。在充满机遇与危险的修行之路上，它将如何克服万难，结识伙伴，最终实现自己的梦想？"
        ),
        HomeItemDataBean(
            imageUrl = imageUrls[2],
            title = "都市之王",
            episode = "更新至198话",
            author = "南宫问天",
            tags = listOf("都市", "热血", "爽文"),
            rating = 9.2,
            collectionCount = "198.8万",
            readCount = "11.3万",
            updateStatus = "连载中",
            updateSchedule = "每周一、三、五更新",
            latestEpisode = "第198话",
            description = "从海外归来的神秘高手，如何在风起云涌的都市中建立自己的帝国？财富、美女、权力，一切尽在掌握。"
        ),
        HomeItemDataBean(
            imageUrl = imageUrls[3],
            title = "修仙传说",
            episode = "更新至167话",
            author = "云中鹤",
            tags = listOf("修仙", "玄幻", "冒险"),
            rating = 9.4,
            collectionCount = "167.3万",
            readCount = "8.7万",
            updateStatus = "连载中",
            updateSchedule = "每周一、四更新",
            latestEpisode = "第167话",
            description = "少年偶得仙缘，踏上修仙之路，历经磨难终成大道。"
        ),
        HomeItemDataBean(
            imageUrl = imageUrls[4],
            title = "青春物语",
            episode = "更新至89话",
            author = "林小鹿",
            tags = listOf("校园", "青春", "恋爱"),
            rating = 8.9,
            collectionCount = "89.1万",
            readCount = "5.2万",
            updateStatus = "连载中",
            updateSchedule = "每周五更新",
            latestEpisode = "第89话",
            description = "一段青涩的校园恋情，记录成长与梦想的点滴。"
        ),
        HomeItemDataBean(
            imageUrl = imageUrls[5],
            title = "未来战神",
            episode = "更新至145话",
            author = "未来人",
            tags = listOf("科幻", "热血", "机甲"),
            rating = 9.1,
            collectionCount = "145.7万",
            readCount = "7.6万",
            updateStatus = "连载中",
            updateSchedule = "每周三、六更新",
            latestEpisode = "第145话",
            description = "未来世界的少年，驾驶机甲守护家园。"
        ),
        HomeItemDataBean(
            imageUrl = imageUrls[6],
            title = "武道巅峰",
            episode = "更新至234话",
            author = "苍狼",
            tags = listOf("武侠", "热血", "争霸"),
            rating = 9.6,
            collectionCount = "234.2万",
            readCount = "12.4万",
            updateStatus = "连载中",
            updateSchedule = "每周二、五更新",
            latestEpisode = "第234话",
            description = "少年立志武道巅峰，踏遍江湖，所向披靡。"
        ),
        HomeItemDataBean(
            imageUrl = imageUrls[7],
            title = "仙域奇缘",
            episode = "更新至176话",
            author = "青衣",
            tags = listOf("仙侠", "奇缘", "爱情"),
            rating = 9.3,
            collectionCount = "176.8万",
            readCount = "10.2万",
            updateStatus = "连载中",
            updateSchedule = "每周一、四更新",
            latestEpisode = "第176话",
            description = "仙域少年与神秘少女的奇缘之旅。"
        ),
        HomeItemDataBean(
            imageUrl = imageUrls[8],
            title = "都市探案",
            episode = "更新至156话",
            author = "李探",
            tags = listOf("都市", "悬疑", "推理"),
            rating = 8.8,
            collectionCount = "156.4万",
            readCount = "6.1万",
            updateStatus = "连载中",
            updateSchedule = "每周三、日更新",
            latestEpisode = "第156话",
            description = "天才侦探破解都市谜案，守护正义。"
        ),
        HomeItemDataBean(
            imageUrl = imageUrls[9],
            title = "篮球之王",
            episode = "更新至189话",
            author = "灌篮高手",
            tags = listOf("体育", "热血", "励志"),
            rating = 9.0,
            collectionCount = "189.9万",
            readCount = "8.3万",
            updateStatus = "连载中",
            updateSchedule = "每周二、六更新",
            latestEpisode = "第189话",
            description = "热血少年追逐篮球梦想，挑战巅峰。"
        ),
        HomeItemDataBean(
            imageUrl = imageUrls[10],
            title = "战国霸业",
            episode = "更新至223话",
            author = "战国无双",
            tags = listOf("历史", "战争", "权谋"),
            rating = 9.2,
            collectionCount = "223.5万",
            readCount = "11.7万",
            updateStatus = "连载中",
            updateSchedule = "每周一、五更新",
            latestEpisode = "第223话",
            description = "群雄逐鹿，谁主沉浮？战国风云再起。"
        ),
        HomeItemDataBean(
            imageUrl = imageUrls[11],
            title = "美食传说",
            episode = "更新至167话",
            author = "小厨神",
            tags = listOf("美食", "日常", "成长"),
            rating = 8.7,
            collectionCount = "167.2万",
            readCount = "7.2万",
            updateStatus = "连载中",
            updateSchedule = "每周三、六更新",
            latestEpisode = "第167话",
            description = "天才少年用美食征服世界。"
        ),
        HomeItemDataBean(
            imageUrl = imageUrls[12],
            title = "诡秘之主",
            episode = "更新至198话",
            author = "夜行者",
            tags = listOf("悬疑", "奇幻", "冒险"),
            rating = 9.1,
            collectionCount = "198.3万",
            readCount = "9.1万",
            updateStatus = "连载中",
            updateSchedule = "每周四、日更新",
            latestEpisode = "第198话",
            description = "神秘力量觉醒，踏上诡秘冒险之旅。"
        ),
        HomeItemDataBean(
            imageUrl = imageUrls[13],
            title = "网游之王",
            episode = "更新至245话",
            author = "电竞大神",
            tags = listOf("游戏", "热血", "竞技"),
            rating = 9.4,
            collectionCount = "245.6万",
            readCount = "13.2万",
            updateStatus = "连载中",
            updateSchedule = "每周一、三、五更新",
            latestEpisode = "第245话",
            description = "少年逆袭，成为网游世界的王者。"
        ),
        HomeItemDataBean(
            imageUrl = imageUrls[14],
            title = "医道圣手",
            episode = "更新至178话",
            author = "妙手回春",
            tags = listOf("都市", "医疗", "励志"),
            rating = 9.0,
            collectionCount = "178.4万",
            readCount = "8.9万",
            updateStatus = "连载中",
            updateSchedule = "每周二、五更新",
            latestEpisode = "第178话",
            description = "医术高超，妙手救人，都市传奇。"
        ),
        HomeItemDataBean(
            imageUrl = imageUrls[15],
            title = "商界风云",
            episode = "更新至167话",
            author = "商道",
            tags = listOf("都市", "商战", "励志"),
            rating = 8.8,
            collectionCount = "167.7万",
            readCount = "7.5万",
            updateStatus = "连载中",
            updateSchedule = "每周三、六更新",
            latestEpisode = "第167话",
            description = "商界新秀逆袭，缔造商业帝国。"
        ),
        HomeItemDataBean(
            imageUrl = imageUrls[16],
            title = "都市恋歌",
            episode = "更新至156话",
            author = "恋歌",
            tags = listOf("都市", "爱情", "青春"),
            rating = 8.9,
            collectionCount = "156.2万",
            readCount = "6.8万",
            updateStatus = "连载中",
            updateSchedule = "每周一、四更新",
            latestEpisode = "第156话",
            description = "都市男女的情感纠葛与成长。"
        ),
        HomeItemDataBean(
            imageUrl = imageUrls[17],
            title = "电竞之路",
            episode = "更新至189话",
            author = "电竞少年",
            tags = listOf("电竞", "热血", "青春"),
            rating = 9.2,
            collectionCount = "189.6万",
            readCount = "9.4万",
            updateStatus = "连载中",
            updateSchedule = "每周二、五更新",
            latestEpisode = "第189话",
            description = "少年逐梦电竞，热血不灭。"
        ),
        HomeItemDataBean(
            imageUrl = imageUrls[18],
            title = "剑道至尊",
            episode = "更新至234话",
            author = "剑尊",
            tags = listOf("武侠", "热血", "成长"),
            rating = 9.5,
            collectionCount = "234.1万",
            readCount = "12.1万",
            updateStatus = "连载中",
            updateSchedule = "每周三、六更新",
            latestEpisode = "第234话",
            description = "剑道无双，至尊之路。"
        ),
        HomeItemDataBean(
            imageUrl = imageUrls[19],
            title = "校园笑传",
            episode = "更新至145话",
            author = "笑笑",
            tags = listOf("校园", "搞笑", "青春"),
            rating = 8.7,
            collectionCount = "145.3万",
            readCount = "5.9万",
            updateStatus = "连载中",
            updateSchedule = "每周五更新",
            latestEpisode = "第145话",
            description = "爆笑校园，青春无敌。"
        ),
        HomeItemDataBean(
            imageUrl = imageUrls[20],
            title = "奇幻之旅",
            episode = "更新至167话",
            author = "幻想家",
            tags = listOf("奇幻", "冒险", "成长"),
            rating = 9.0,
            collectionCount = "167.8万",
            readCount = "7.7万",
            updateStatus = "连载中",
            updateSchedule = "每周一、四更新",
            latestEpisode = "第167话",
            description = "少年闯荡奇幻世界，收获友情与成长。"
        ),
        HomeItemDataBean(
            imageUrl = imageUrls[21],
            title = "特种兵王",
            episode = "更新至198话",
            author = "铁血兵王",
            tags = listOf("军事", "热血", "动作"),
            rating = 9.3,
            collectionCount = "198.2万",
            readCount = "10.5万",
            updateStatus = "连载中",
            updateSchedule = "每周三、日更新",
            latestEpisode = "第198话",
            description = "兵王归来，热血激战。"
        ),
        HomeItemDataBean(
            imageUrl = imageUrls[22],
            title = "灵异侦探",
            episode = "更新至178话",
            author = "灵探",
            tags = listOf("悬疑", "灵异", "推理"),
            rating = 8.8,
            collectionCount = "178.6万",
            readCount = "8.1万",
            updateStatus = "连载中",
            updateSchedule = "每周二、五更新",
            latestEpisode = "第178话",
            description = "灵异事件频发，天才侦探破案。"
        ),
        HomeItemDataBean(
            imageUrl = imageUrls[23],
            title = "时空旅者",
            episode = "更新至156话",
            author = "时空行者",
            tags = listOf("科幻", "穿越", "冒险"),
            rating = 9.1,
            collectionCount = "156.9万",
            readCount = "7.3万",
            updateStatus = "连载中",
            updateSchedule = "每周一、四更新",
            latestEpisode = "第156话",
            description = "穿梭时空，改变命运。"
        ),
        HomeItemDataBean(
            imageUrl = imageUrls[24],
            title = "魔法学院",
            episode = "更新至213话",
            author = "魔导师",
            tags = listOf("魔法", "校园", "成长"),
            rating = 9.4,
            collectionCount = "213.5万",
            readCount = "11.2万",
            updateStatus = "连载中",
            updateSchedule = "每周三、六更新",
            latestEpisode = "第213话",
            description = "魔法少年少女的成长物语。"
        ),
        HomeItemDataBean(
            imageUrl = imageUrls[25],
            title = "天剑绝刀",
            episode = "更新至167话",
            author = "刀剑客",
            tags = listOf("武侠", "热血", "江湖"),
            rating = 9.2,
            collectionCount = "167.4万",
            readCount = "8.6万",
            updateStatus = "连载中",
            updateSchedule = "每周二、五更新",
            latestEpisode = "第167话",
            description = "刀剑争锋，谁与争锋。"
        ),
        HomeItemDataBean(
            imageUrl = imageUrls[26],
            title = "少林传奇",
            episode = "更新至198话",
            author = "少林方丈",
            tags = listOf("武侠", "历史", "励志"),
            rating = 9.0,
            collectionCount = "198.7万",
            readCount = "9.7万",
            updateStatus = "连载中",
            updateSchedule = "每周一、四更新",
            latestEpisode = "第198话",
            description = "少林寺传奇，武林至尊。"
        ),
        HomeItemDataBean(
            imageUrl = imageUrls[27],
            title = "江湖奇缘",
            episode = "更新至156话",
            author = "江湖儿女",
            tags = listOf("武侠", "爱情", "冒险"),
            rating = 8.9,
            collectionCount = "156.5万",
            readCount = "6.9万",
            updateStatus = "连载中",
            updateSchedule = "每周三、日更新",
            latestEpisode = "第156话",
            description = "江湖路远，奇缘不断。"
        ),
        HomeItemDataBean(
            imageUrl = imageUrls[28],
            title = "武当传承",
            episode = "更新至178话",
            author = "武当真人",
            tags = listOf("武侠", "传承", "成长"),
            rating = 9.3,
            collectionCount = "178.2万",
            readCount = "8.8万",
            updateStatus = "连载中",
            updateSchedule = "每周二、五更新",
            latestEpisode = "第178话",
            description = "武当山下，少年成长。"
        ),
        HomeItemDataBean(
            imageUrl = imageUrls[29],
            title = "刀剑笑",
            episode = "更新至234话",
            author = "刀剑笑",
            tags = listOf("武侠", "热血", "江湖"),
            rating = 9.1,
            collectionCount = "234.6万",
            readCount = "12.3万",
            updateStatus = "连载中",
            updateSchedule = "每周一、四更新",
            latestEpisode = "第234话",
            description = "刀剑江湖，笑傲风云。"
        ),
        HomeItemDataBean(
            imageUrl = imageUrls[30],
            title = "武林至尊",
            episode = "更新至189话",
            author = "至尊",
            tags = listOf("武侠", "争霸", "热血"),
            rating = 9.5,
            collectionCount = "189.8万",
            readCount = "10.9万",
            updateStatus = "连载中",
            updateSchedule = "每周三、六更新",
            latestEpisode = "第189话",
            description = "武林至尊，谁与争锋。"
        ),
        HomeItemDataBean(
            imageUrl = imageUrls[31],
            title = "侠女行",
            episode = "更新至145话",
            author = "女侠",
            tags = listOf("武侠", "女主", "成长"),
            rating = 9.0,
            collectionCount = "145.6万",
            readCount = "7.2万",
            updateStatus = "连载中",
            updateSchedule = "每周五更新",
            latestEpisode = "第145话",
            description = "侠女闯江湖，快意恩仇。"
        ),
        HomeItemDataBean(
            imageUrl = imageUrls[32],
            title = "绝世武功",
            episode = "更新至213话",
            author = "武功秘籍",
            tags = listOf("武侠", "秘籍", "热血"),
            rating = 9.4,
            collectionCount = "213.9万",
            readCount = "11.5万",
            updateStatus = "连载中",
            updateSchedule = "每周二、五更新",
            latestEpisode = "第213话",
            description = "绝世武功，江湖争夺。"
        ),
        HomeItemDataBean(
            imageUrl = imageUrls[33],
            title = "武林大会",
            episode = "更新至167话",
            author = "大会主持",
            tags = listOf("武侠", "赛事", "争霸"),
            rating = 9.2,
            collectionCount = "167.1万",
            readCount = "8.2万",
            updateStatus = "连载中",
            updateSchedule = "每周三、六更新",
            latestEpisode = "第167话",
            description = "武林大会，群雄逐鹿。"
        )
    )

    // 各板块在初始化时从全部漫画中随机抽取
    val recommendedList = allComics
    /**
     * shuffled() returns a new list holding a random order of all 34 entries, using the default
     * Random, and take(15) keeps the first 15 of them. This section therefore gets 15 different
     * catalogue entries and leaves 19 out. The selection looks only at position; no tag or other
     * field is checked. Each section shuffles on its own, so one comic can appear here, in other
     * sections and in recommendedList at the same time. The value is fixed after initialisation,
     * and every read returns the same list.
     */
    val shonenList = allComics.shuffled().take(15)
    /**
     * This section takes 12 of the 34 entries, so any given comic lands here with probability
     * 12/34, about 0.35. The draw is independent of shonenList, where the chance is 15/34, about
     * 0.44. So the chance that a given comic appears in both is 180/1156, about 0.16. No rule
     * keeps this section apart from the others.
     */
    val dramaList = allComics.shuffled().take(12)
    /**
     * This section takes 18 of 34 entries, over half the catalogue, leaving 16 out. Membership
     * does not depend on tags. Twelve catalogue entries carry the 武侠 tag, so any draw of 18 holds
     * at least 6 entries without that tag, and it may leave out some of the tagged ones. take()
     * accepts any non-negative count. A count above 34 does not throw; it returns all 34 entries
     * in shuffled order.
     */
    val wuxiaList = allComics.shuffled().take(18)
    /**
     * This is the smallest draw, 10 of 34, leaving 24 out. A different count changes only how many
     * entries the section gets, up to the 34-entry catalogue. A negative count would make take()
     * throw IllegalArgumentException during object initialisation, with the same consequence as a
     * bad image index above.
     */
    val ancientStyleList = allComics.shuffled().take(10)
    /**
     * This section takes 20 of 34 entries. Across the five shuffled sections the counts add up to
     * 15 + 12 + 18 + 10 + 20 = 75 slots filled from only 34 comics. Some comics therefore repeat
     * across sections in every launch, about 2.2 appearances per comic on average. The five
     * shuffles run one after another in the order written, all inside the single object
     * initialisation.
     */
    val moreList = allComics.shuffled().take(20)
}
