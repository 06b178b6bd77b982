// Backend stand-in: every ApiService endpoint, answered from data.json and per-user state kept in memory.
package backend;

import com.rensatia.skits.model.request.AppStartRequest;
import com.rensatia.skits.model.request.CollectSkitsRequest;
import com.rensatia.skits.model.request.CommonSplitPageRequest;
import com.rensatia.skits.model.request.ConsumerRequest;
import com.rensatia.skits.model.request.EpisodeListRequest;
import com.rensatia.skits.model.request.LoginRequest;
import com.rensatia.skits.model.request.PayNotifyRequest;
import com.rensatia.skits.model.request.PayOrderRequest;
import com.rensatia.skits.model.request.PlaySingleEpisodeRequest;
import com.rensatia.skits.model.request.SearchRequest;
import com.rensatia.skits.model.request.SendCodeRequest;
import com.rensatia.skits.model.request.TheaterMovieListRequest;
import com.rensatia.skits.model.response.AccountDetailResponse;
import com.rensatia.skits.model.response.AppCommonConfigResponse;
import com.rensatia.skits.model.response.AppLoginResponse;
import com.rensatia.skits.model.response.AppStartResponse;
import com.rensatia.skits.model.response.AppUpdateResponse;
import com.rensatia.skits.model.response.BalanceResponse;
import com.rensatia.skits.model.response.CoinPayRecordResponse;
import com.rensatia.skits.model.response.CoinPayTypeResponse;
import com.rensatia.skits.model.response.CollectListResponse;
import com.rensatia.skits.model.response.ConsumerResponse;
import com.rensatia.skits.model.response.GroundNewsResponse;
import com.rensatia.skits.model.response.GroundPhotosResponse;
import com.rensatia.skits.model.response.HomeChosenVideoResponse;
import com.rensatia.skits.model.response.MemberPayListResponse;
import com.rensatia.skits.model.response.MemberPayRecordResponse;
import com.rensatia.skits.model.response.PayNotifyResponse;
import com.rensatia.skits.model.response.PayOrderResponse;
import com.rensatia.skits.model.response.PlaySingleEpisodeResponse;
import com.rensatia.skits.model.response.SearchListResponse;
import com.rensatia.skits.model.response.TheaterMovieListResponse;
import com.rensatia.skits.model.response.UnlockEpisodeResponse;
import com.rensatia.skits.model.response.WxPayResponse;
import com.rensatia.skits.model.response.ZfbPayResponse;
import com.zenlenix.model.ResEntity;
import com.zenlenix.model.UserDataResponse;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.function.Function;

/**
 * Runs on the server's single thread. A missing token is a guest: public endpoints answer, userinfo,
 * the balance and the two shelves answer a guest's empty values, the rest answer 401; an unknown token
 * is 401.
 */
final class Backend {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** The start reports, in arrival order: the install statistics. */
    final List<AppStartRequest> starts = new java.util.concurrent.CopyOnWriteArrayList<>();
    private static final String USERINFO = "/user/app/userinfo", REMAIN = "/client/app/user/recharge/remain",
            COLLECTS = "/client/app/enjoyRead/userMovieShelf", READS = "/client/app/recentRead/userMovieShelf";

    /** The shape of data.json. */
    static final class Data {
        AppCommonConfigResponse config;
        AppUpdateResponse version;
        String vipGuide, vipTip, wxAppId;
        int awardDays;
        List<Series> series;
        List<TheaterMovieListResponse.ColumnOneListDTO> columnsOne;
        List<Column> columns;
        List<GroundNewsResponse.RecordsDTO> news;
        List<GroundPhotosResponse.RecordsDTO> photos;
        List<MemberPayListResponse.UserVipGearsConfListDTO> vipGears;
        List<CoinPayTypeResponse.UserRechargeGearsConfListDTO> coinGears;
    }

    static final class Series {
        String id, name, category, intro, price;
        /** operType: a locked episode is offered for an ad (0, with a countdown), an ad or VIP (1), VIP only (2). */
        int status, episodes, free, enjoys, likes, operType;
    }

    static final class Column {
        String id, levelOneId, name;
        int type, style;
        List<String> movies;
    }

    static final class User {
        final String id, phone;
        String vipEnd;
        long coins;
        final Map<String, String> collects = new LinkedHashMap<>(); // movieId -> time, oldest first
        final Map<String, String> reads = new LinkedHashMap<>(); // movieId -> last episodeId, oldest first
        final Set<String> likes = new HashSet<>(), unlocked = new HashSet<>();
        final List<AccountDetailResponse.ListDto> awards = new ArrayList<>();
        final List<CoinPayRecordResponse> recharges = new ArrayList<>();
        final List<MemberPayRecordResponse.ListDTO> vips = new ArrayList<>();
        final List<Spend> spends = new ArrayList<>();

        User(String id, String phone) {
            this.id = id;
            this.phone = phone;
        }
    }

    record Spend(String month, ConsumerResponse.ResponselistDTO row) {
    }

    record Ep(Series s, int seq) {
    }

    static final class Order {
        String id, price;
        User user;
        MemberPayListResponse.UserVipGearsConfListDTO vip;
        CoinPayTypeResponse.UserRechargeGearsConfListDTO coin;
        boolean paid;
    }

    record Req(Map<String, String> q, String body, User u, String token) {
        <T> T as(Class<T> type) {
            return BackendServer.GSON.fromJson(body == null || body.isBlank() ? "{}" : body, type);
        }

        int num(String key) {
            return Integer.parseInt(q.getOrDefault(key, key.equals("pageNum") ? "1" : "15"));
        }
    }

    private final String base;
    private final Data data;
    private final Map<String, Series> series = new LinkedHashMap<>();
    private final Map<String, User> byPhone = new HashMap<>(), byToken = new HashMap<>();
    private final Map<String, Order> orders = new HashMap<>();
    private final Map<String, Function<Req, ResEntity<Object>>> open = new HashMap<>(), own = new HashMap<>();
    private final Random random = new Random();
    private int nextUser = 100001, nextOrder = 1;

    Backend(String base) {
        this.base = base;
        try (Reader in = new InputStreamReader(Backend.class.getResourceAsStream("/backend/data.json"), StandardCharsets.UTF_8)) {
            data = BackendServer.GSON.fromJson(in, Data.class);
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        data.series.forEach(s -> series.put(s.id, s));
        data.version.androidDownloadUrl = base + data.version.androidDownloadUrl;
        data.news.forEach(n -> n.inforUrl = base + n.inforUrl);
        data.photos.forEach(p -> p.photoUrl = base + p.photoUrl);
        data.coinGears.stream().filter(g -> !g.corner.isEmpty()).forEach(g -> g.corner = base + g.corner);

        open.put("/client/app/start", r -> {
            starts.add(r.as(AppStartRequest.class));
            return ok(new AppStartResponse());
        });
        open.put("/client/app/init", r -> ok(data.config));
        open.put("/client/app/version", r -> ok(data.version));
        open.put("/client/app/movie/homepageRecommend", this::feed);
        open.put("/client/app/movie/userColumn", this::columns);
        open.put("/client/app/movie/getUserEpisodeList", this::episodes);
        open.put("/client/app/movie/loadSingleUserEpisode", this::single);
        open.put("/client/app/search/find", this::search);
        open.put("/client/app/vip/gears", r -> {
            MemberPayListResponse out = new MemberPayListResponse();
            out.vipGuide = data.vipGuide;
            out.userVipGearsConfList = data.vipGears;
            return ok(out);
        });
        open.put("/client/app/user/recharge/gears", r -> {
            CoinPayTypeResponse out = new CoinPayTypeResponse();
            out.userRechargeGearsConfList = data.coinGears;
            return ok(out);
        });
        open.put("/client/app/infor/list", r -> {
            GroundNewsResponse out = new GroundNewsResponse();
            out.total = data.news.size();
            out.pages = pages(out.total, r.num("pageSize"));
            out.records = page(data.news, r.num("pageNum"), r.num("pageSize"));
            return ok(out);
        });
        open.put("/client/app/infor/photo/list", r -> {
            GroundPhotosResponse out = new GroundPhotosResponse();
            out.total = data.photos.size();
            out.pages = pages(out.total, r.num("pageSize"));
            out.records = page(data.photos, r.num("pageNum"), r.num("pageSize"));
            return ok(out);
        });
        open.put("/auth/app/sendLoginCodeMsg", this::sendCode);
        open.put("/auth/app/login", this::login);
        own.put("/auth/app/logout", r -> {
            byToken.remove(r.token());
            return ok(new AppLoginResponse());
        });
        own.put(USERINFO, this::userInfo);
        own.put(REMAIN, r -> {
            BalanceResponse out = new BalanceResponse();
            out.amount = String.valueOf(r.u() == null ? 0 : r.u().coins);
            out.remain = String.valueOf(r.u() == null ? 0 : total(r.u()));
            return ok(out);
        });
        own.put("/client/app/enjoyRead/enjoy", this::enjoy);
        own.put("/client/app/enjoyRead/cancelEnjoy", r -> {
            r.as(CollectSkitsRequest.class).movieIds.forEach(r.u().collects::remove);
            return ok(true);
        });
        own.put(COLLECTS, r -> shelf(r, r.u() == null ? Set.of() : r.u().collects.keySet()));
        own.put("/client/app/likeRead/like", this::like);
        own.put("/client/app/likeRead/cancelLike", r -> {
            r.as(CollectSkitsRequest.class).episodeIds.forEach(r.u().likes::remove);
            return ok(true);
        });
        own.put("/client/app/recentRead/deleteRecord", r -> {
            List<String> ids = r.as(CollectSkitsRequest.class).movieIds;
            if (ids.contains("-1")) {
                r.u().reads.clear();
            }
            ids.forEach(r.u().reads::remove);
            return ok(true);
        });
        own.put(READS, r -> shelf(r, r.u() == null ? Set.of() : r.u().reads.keySet()));
        own.put("/client/app/movie/unlockMovie", this::unlock);
        own.put("/client/app/vip/recharge/record", r -> {
            MemberPayRecordResponse out = new MemberPayRecordResponse();
            r.u().vips.forEach(v -> v.expire = v.vipEndDate.compareTo(now()) <= 0);
            out.total = r.u().vips.size();
            out.list = page(reversed(r.u().vips), r.num("pageNum"), r.num("pageSize"));
            return ok(out);
        });
        own.put("/client/app/user/recharge/history", r -> ok(page(reversed(r.u().recharges), r.num("pageNum"), r.num("pageSize"))));
        own.put("/client/app/user/recharge/award/record", this::awards);
        own.put("/client/app/unlock/getConsumeMonth", r -> {
            Set<String> months = new LinkedHashSet<>();
            reversed(r.u().spends).forEach(s -> months.add(s.month()));
            return ok(new ArrayList<>(months));
        });
        own.put("/client/app/unlock/userConsumeShelf", r -> {
            ConsumerRequest req = r.as(ConsumerRequest.class);
            List<ConsumerResponse.ResponselistDTO> rows = new ArrayList<>();
            reversed(r.u().spends).stream().filter(s -> req.month == null || req.month.isEmpty() || req.month.equals(s.month()))
                    .forEach(s -> rows.add(s.row()));
            ConsumerResponse out = new ConsumerResponse();
            out.responselist = page(rows, req.pageNum, req.pageSize);
            return ok(out);
        });
        own.put("/client/app/pay/order", this::order);
        own.put("/client/app/pay/notify", this::payNotify);
    }

    /** The answer for one request, or null for an unknown path. */
    ResEntity<Object> answer(String path, Map<String, String> q, String body, String token) {
        User u = token == null ? null : byToken.get(token);
        Function<Req, ResEntity<Object>> e = open.get(path);
        if (e == null) {
            e = own.get(path);
            if (e == null) {
                return null;
            }
            boolean guest = (token == null || token.isEmpty()) && Set.of(USERINFO, REMAIN, COLLECTS, READS).contains(path);
            if (u == null && !guest) {
                return res("401", "登录已过期，请重新登录", null);
            }
        }
        return e.apply(new Req(q, body, u, token));
    }

    static ResEntity<Object> res(String code, String message, Object body) {
        ResEntity<Object> r = new ResEntity<>();
        r.code = code;
        r.message = message;
        r.body = body;
        return r;
    }

    private static ResEntity<Object> ok(Object body) {
        return res("200", "success", body);
    }

    private static ResEntity<Object> gone() {
        return res("2011", "当前剧集已被删除", null);
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }

    private static <T> List<T> page(List<T> all, int num, int size) {
        int from = Math.max(num - 1, 0) * Math.max(size, 1);
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + Math.max(size, 1))));
    }

    private static int pages(int total, int size) {
        return (total + Math.max(size, 1) - 1) / Math.max(size, 1);
    }

    private static <T> List<T> reversed(java.util.Collection<T> items) {
        List<T> list = new ArrayList<>(items);
        Collections.reverse(list);
        return list;
    }

    // ---- series and episodes

    private String epId(Series s, int seq) {
        return s.id + String.format("%03d", seq);
    }

    private Ep ep(String episodeId) {
        if (episodeId == null || episodeId.length() < 4) {
            return null;
        }
        Series s = series.get(episodeId.substring(0, episodeId.length() - 3));
        int seq;
        try {
            seq = Integer.parseInt(episodeId.substring(episodeId.length() - 3));
        } catch (NumberFormatException e) {
            return null;
        }
        return s == null || seq < 1 || seq > s.episodes ? null : new Ep(s, seq);
    }

    private String cover(Series s) {
        return base + "img/cover-" + s.id + ".png";
    }

    private boolean vip(User u) {
        return u != null && u.vipEnd != null && u.vipEnd.compareTo(now()) > 0;
    }

    /** 0 free, 1 unlocked (bought or VIP), 2 locked. */
    private int lockType(User u, Series s, int seq) {
        return seq <= s.free ? 0 : vip(u) || (u != null && u.unlocked.contains(epId(s, seq))) ? 1 : 2;
    }

    /** The number of the first episode still locked for this user, or 0. */
    private int firstLocked(User u, Series s) {
        for (int seq = 1; seq <= s.episodes; seq++) {
            if (lockType(u, s, seq) == 2) {
                return seq;
            }
        }
        return 0;
    }

    private boolean collected(User u, Series s) {
        return u != null && u.collects.containsKey(s.id);
    }

    private long enjoyCount(Series s) {
        return s.enjoys + byPhone.values().stream().filter(x -> x.collects.containsKey(s.id)).count();
    }

    private String nowEp(User u, Series s) {
        return u != null && u.reads.containsKey(s.id) ? u.reads.get(s.id) : epId(s, 1);
    }

    private HomeChosenVideoResponse.EpisodeBaseResponseListDTO dto(Series s, int seq, User u) {
        HomeChosenVideoResponse.EpisodeBaseResponseListDTO d = new HomeChosenVideoResponse.EpisodeBaseResponseListDTO();
        d.movieId = s.id;
        d.movieName = s.name;
        d.episodeId = epId(s, seq);
        d.sequence = String.valueOf(seq);
        d.name = "第" + seq + "集";
        d.coverUrl = base + "img/" + d.episodeId + ".png";
        d.introduction = s.intro;
        d.status = s.status;
        d.totalEpisodeNum = String.valueOf(s.episodes);
        d.singlePrice = seq <= s.free ? "0" : s.price;
        d.episodeLockType = lockType(u, s, seq);
        d.viewStatus = d.episodeLockType == 2 ? 0 : 1;
        d.operType = s.operType;
        if (d.viewStatus == 1) {
            d.resource = base + "video/" + d.episodeId + ".mp4";
        }
        d.nextEpisodeId = seq < s.episodes ? epId(s, seq + 1) : null;
        d.likeStatus = u != null && u.likes.contains(d.episodeId) ? 1 : 0;
        d.likeCount = s.likes + byPhone.values().stream().filter(x -> x.likes.contains(d.episodeId)).count();
        d.enjoyStatus = collected(u, s) ? 1 : 0;
        d.enjoyCount = enjoyCount(s);
        return d;
    }

    private ResEntity<Object> feed(Req r) {
        HomeChosenVideoResponse out = new HomeChosenVideoResponse();
        out.pages = 1;
        out.episodeBaseResponseList = new ArrayList<>();
        series.values().forEach(s -> out.episodeBaseResponseList.add(dto(s, 1, r.u())));
        // the fourth page is a draw-ad slot: an item of type 2 with no episode
        HomeChosenVideoResponse.EpisodeBaseResponseListDTO adSlot = new HomeChosenVideoResponse.EpisodeBaseResponseListDTO();
        adSlot.type = 2;
        out.episodeBaseResponseList.add(3, adSlot);
        return ok(out);
    }

    private ResEntity<Object> episodes(Req r) {
        EpisodeListRequest req = r.as(EpisodeListRequest.class);
        Series s = req.movieId == null ? null : series.get(req.movieId);
        if (s == null) {
            return gone();
        }
        HomeChosenVideoResponse out = new HomeChosenVideoResponse();
        out.movieName = s.name;
        out.totalEpisodeNum = String.valueOf(s.episodes);
        out.introduction = s.intro;
        out.status = s.status;
        out.pages = pages(s.episodes, req.pageSize);
        out.blockList = new ArrayList<>();
        for (int i = 0; i < s.episodes; i += 30) {
            out.blockList.add((i + 1) + "-" + Math.min(i + 30, s.episodes));
        }
        List<HomeChosenVideoResponse.EpisodeBaseResponseListDTO> all = new ArrayList<>();
        for (int seq = 1; seq <= s.episodes; seq++) {
            all.add(dto(s, seq, r.u()));
        }
        out.episodeBaseResponseList = page(all, req.pageNum, req.pageSize);
        return ok(out);
    }

    /** The episode a play or unlock request names, or null when unknown or not in the named series. */
    private Ep requested(PlaySingleEpisodeRequest req) {
        Ep e = ep(req.episodeId);
        return e == null || (req.movieId != null && !req.movieId.equals(e.s().id)) ? null : e;
    }

    /** Gives the video only when the episode is viewable, and then records it as the user's recent read. */
    private ResEntity<Object> single(Req r) {
        PlaySingleEpisodeRequest req = r.as(PlaySingleEpisodeRequest.class);
        Ep e = requested(req);
        if (e == null) {
            return gone();
        }
        PlaySingleEpisodeResponse out = new PlaySingleEpisodeResponse();
        out.movieId = e.s().id;
        out.movieName = e.s().name;
        out.defaultUnlockNum = e.s().free;
        out.nextUnlockEpisodeNum = firstLocked(r.u(), e.s());
        out.episodeBaseResponse = dto(e.s(), e.seq(), r.u());
        if (r.u() != null && out.episodeBaseResponse.viewStatus == 1) {
            r.u().reads.remove(e.s().id);
            r.u().reads.put(e.s().id, out.episodeBaseResponse.episodeId);
        }
        return ok(out);
    }

    /**
     * Unlocks a locked episode only when the balance covers its price (deducted) or VIP is current.
     * A request naming a reward ad (adId set: the app sends it once its rewarded video reports the
     * reward) instead unlocks defaultUnlockNum episodes from this one for no coins, unless the series
     * offers VIP only (operType 2); nothing verifies the ad was watched, as there is no ad server here.
     */
    private ResEntity<Object> unlock(Req r) {
        PlaySingleEpisodeRequest req = r.as(PlaySingleEpisodeRequest.class);
        Ep e = requested(req);
        if (e == null) {
            return gone();
        }
        User u = r.u();
        String id = epId(e.s(), e.seq());
        int byAd = 0;
        if (lockType(u, e.s(), e.seq()) == 2 && req.adId != null && !req.adId.isEmpty() && e.s().operType != 2) {
            for (int seq = e.seq(); seq < e.seq() + e.s().free && seq <= e.s().episodes; seq++, byAd++) {
                u.unlocked.add(epId(e.s(), seq));
            }
        } else if (lockType(u, e.s(), e.seq()) == 2) {
            long price = Long.parseLong(e.s().price);
            if (total(u) < price) {
                return res("400", "余额不足", null);
            }
            spend(u, price);
            u.unlocked.add(id);
            ConsumerResponse.ResponselistDTO row = new ConsumerResponse.ResponselistDTO();
            String time = now();
            row.amount = e.s().price;
            row.ctime = time.substring(5, 10);
            row.movieName = e.s().name;
            row.episodeName = "第" + e.seq() + "集";
            u.spends.add(new Spend(time.substring(0, 7), row));
        }
        UnlockEpisodeResponse out = new UnlockEpisodeResponse();
        out.currentEpisodeId = id;
        out.currentUnlockNote = byAd > 0 ? String.valueOf(byAd) : "已解锁第" + e.seq() + "集";
        int next = firstLocked(u, e.s());
        out.nextUnlockNote = next == 0 ? "已解锁全部剧集" : "第" + next + "集需" + e.s().price + "看点解锁";
        return ok(out);
    }

    private ResEntity<Object> columns(Req r) {
        TheaterMovieListRequest req = r.as(TheaterMovieListRequest.class);
        List<Column> cols = data.columns.stream().filter(c -> c.levelOneId.equals(req.levelOneId)).toList();
        TheaterMovieListResponse out = new TheaterMovieListResponse();
        out.columnOneList = data.columnsOne;
        out.pages = pages(cols.size(), req.pageSize);
        out.columnTwoList = new ArrayList<>();
        for (Column c : page(cols, req.pageNum, req.pageSize)) {
            TheaterMovieListResponse.ColumnTwoListDTO col = new TheaterMovieListResponse.ColumnTwoListDTO();
            col.id = c.id;
            col.levelOneId = c.levelOneId;
            col.name = c.name;
            col.type = c.type;
            col.style = c.style;
            col.list = new ArrayList<>();
            for (String movieId : c.movies) {
                Series s = series.get(movieId);
                TheaterMovieListResponse.ColumnTwoListDTO.ListDTO m = new TheaterMovieListResponse.ColumnTwoListDTO.ListDTO();
                m.movieId = s.id;
                m.movieName = s.name;
                m.categoryName = s.category;
                m.coverUrl = cover(s);
                m.status = s.status;
                m.introduction = s.intro;
                m.totalEpisodeNum = String.valueOf(s.episodes);
                m.nowEpisodeId = nowEp(r.u(), s);
                m.enjoyStatus = collected(r.u(), s) ? 1 : 0;
                m.enjoyCount = (int) enjoyCount(s);
                col.list.add(m);
            }
            out.columnTwoList.add(col);
        }
        return ok(out);
    }

    private ResEntity<Object> search(Req r) {
        SearchRequest req = r.as(SearchRequest.class);
        String key = req.keyword == null ? "" : req.keyword.trim();
        List<SearchListResponse.Response> all = new ArrayList<>();
        for (Series s : series.values()) {
            if (!s.name.contains(key) && !s.category.contains(key)) {
                continue;
            }
            SearchListResponse.Response m = new SearchListResponse.Response();
            m.movieId = s.id;
            m.movieName = s.name;
            m.categoryName = s.category;
            m.coverUrl = cover(s);
            m.introduction = s.intro;
            m.status = s.status;
            m.totalEpisodeNum = String.valueOf(s.episodes);
            m.collected = collected(r.u(), s);
            m.enjoyStatus = m.collected ? 1 : 0;
            m.episodeId = nowEp(r.u(), s);
            all.add(m);
        }
        SearchListResponse out = new SearchListResponse();
        out.movies = page(all, req.pageNum, req.pageSize);
        return ok(out);
    }

    // ---- collects, likes and recent reads

    private ResEntity<Object> enjoy(Req r) {
        CollectSkitsRequest req = r.as(CollectSkitsRequest.class);
        String movieId = req.movieId != null ? req.movieId : req.movieIds.isEmpty() ? null : req.movieIds.get(0);
        if (movieId == null || !series.containsKey(movieId)) {
            return gone();
        }
        r.u().collects.putIfAbsent(movieId, now());
        return ok(true);
    }

    private ResEntity<Object> like(Req r) {
        CollectSkitsRequest req = r.as(CollectSkitsRequest.class);
        if (ep(req.episodeId) == null) {
            return gone();
        }
        r.u().likes.add(req.episodeId);
        return ok(true);
    }

    /** The collected or recently read series, newest first, paged. */
    private ResEntity<Object> shelf(Req r, Set<String> movieIds) {
        CommonSplitPageRequest req = r.as(CommonSplitPageRequest.class);
        User u = r.u();
        List<CollectListResponse.ResponselistDTO> rows = new ArrayList<>();
        for (String movieId : reversed(movieIds)) {
            Series s = series.get(movieId);
            CollectListResponse.ResponselistDTO row = new CollectListResponse.ResponselistDTO();
            row.movieId = s.id;
            row.movieName = s.name;
            row.categoryName = s.category;
            row.coverUrl = cover(s);
            row.episodeId = nowEp(u, s);
            row.sequence = String.valueOf(ep(row.episodeId).seq());
            row.totalEpisodeNum = String.valueOf(s.episodes);
            row.status = s.status;
            row.enjoyStatus = collected(u, s) ? 1 : 0;
            rows.add(row);
        }
        CollectListResponse out = new CollectListResponse();
        out.sum = String.valueOf(rows.size());
        out.responselist = page(rows, req.pageNum, req.pageSize);
        return ok(out);
    }

    // ---- accounts

    private ResEntity<Object> sendCode(Req r) {
        String phone = r.as(SendCodeRequest.class).phone;
        if (phone == null || phone.isBlank()) {
            return res("400", "请输入手机号", null);
        }
        BackendServer.sendSms(phone, String.format("%04d", random.nextInt(10000)));
        return ok(new AppLoginResponse());
    }

    private ResEntity<Object> login(Req r) {
        LoginRequest req = r.as(LoginRequest.class);
        if (req.phone == null || req.code == null || !req.code.equals(BackendServer.lastCode(req.phone))) {
            return res("400", "验证码错误", null);
        }
        User u = byPhone.computeIfAbsent(req.phone, p -> new User(String.valueOf(nextUser++), p));
        AppLoginResponse out = new AppLoginResponse();
        out.token = UUID.randomUUID().toString();
        out.loginUser = out.currentUser = u.id;
        byToken.put(out.token, u);
        return ok(out);
    }

    private ResEntity<Object> userInfo(Req r) {
        UserDataResponse out = new UserDataResponse();
        out.serverTime = now();
        out.myPageOpenVipGuideTip = data.vipTip;
        User u = r.u();
        out.userid = u == null ? "" : u.id;
        out.nickName = u == null ? "游客" : "用户" + u.phone.substring(Math.max(0, u.phone.length() - 4));
        out.vipEndDate = u == null ? null : u.vipEnd;
        return ok(out);
    }

    // ---- coins, awards and orders

    private static boolean expired(AccountDetailResponse.ListDto award) {
        return award.date.compareTo(now()) <= 0;
    }

    /** Bought coins plus unexpired award coins. */
    private static long total(User u) {
        return u.coins + u.awards.stream().filter(a -> !expired(a)).mapToLong(a -> Long.parseLong(a.remain)).sum();
    }

    /** Takes from unexpired awards first, oldest first, then from bought coins. */
    private static void spend(User u, long price) {
        for (AccountDetailResponse.ListDto a : u.awards) {
            long take = expired(a) ? 0 : Math.min(price, Long.parseLong(a.remain));
            a.remain = String.valueOf(Long.parseLong(a.remain) - take);
            a.type = a.remain.equals("0") ? -1 : a.type;
            price -= take;
        }
        u.coins -= price;
    }

    private ResEntity<Object> awards(Req r) {
        User u = r.u();
        AccountDetailResponse out = new AccountDetailResponse();
        out.useUserAwardRecords = new ArrayList<>();
        out.unUseUserAwardRecords = new ArrayList<>();
        long left = 0;
        for (AccountDetailResponse.ListDto a : page(reversed(u.awards), r.num("pageNum"), r.num("pageSize"))) {
            a.type = expired(a) || a.remain.equals("0") ? -1 : 1;
            (a.type == -1 ? out.useUserAwardRecords : out.unUseUserAwardRecords).add(a);
        }
        for (AccountDetailResponse.ListDto a : u.awards) {
            left += expired(a) ? 0 : Long.parseLong(a.remain);
        }
        out.award = String.valueOf(left);
        out.remain = String.valueOf(total(u));
        return ok(out);
    }

    /** Creates an unpaid order for a VIP gear (type "1") or a coin gear (type "2"). */
    private ResEntity<Object> order(Req r) {
        PayOrderRequest req = r.as(PayOrderRequest.class);
        Order o = new Order();
        if ("1".equals(req.type)) {
            o.vip = data.vipGears.stream().filter(g -> String.valueOf(g.id).equals(req.vipGearId)).findFirst().orElse(null);
            o.price = o.vip == null ? null : o.vip.vipCurrentPrice;
        } else if ("2".equals(req.type)) {
            o.coin = data.coinGears.stream().filter(g -> g.status != -1 && String.valueOf(g.id).equals(req.vipGearId)).findFirst().orElse(null);
            o.price = o.coin == null ? null : o.coin.price;
        }
        if (o.price == null) {
            return res("400", "充值档位不存在", null);
        }
        if (!"0".equals(req.payType) && !"1".equals(req.payType)) {
            return res("400", "不支持的支付方式", null);
        }
        o.id = "SK" + System.currentTimeMillis() + (nextOrder++);
        o.user = r.u();
        orders.put(o.id, o);
        PayOrderResponse out = new PayOrderResponse();
        out.orderId = o.id;
        if ("0".equals(req.payType)) {
            WxPayResponse wx = new WxPayResponse();
            wx.appid = data.wxAppId;
            // partnerId and sign are fixed strings here, unlike WeChat Pay, where the server
            // returns the merchant's partner id and a signature computed over these fields for the
            // WeChat app to check.
            wx.partnerId = "stand-in";
            wx.prepayId = o.id;
            wx.nonceStr = Integer.toHexString(random.nextInt());
            wx.timestamp = String.valueOf(System.currentTimeMillis() / 1000);
            wx.packageVal = "Sign=WXPay";
            wx.sign = "stand-in";
            out.appPayResponse = BackendServer.GSON.toJson(wx);
        } else {
            ZfbPayResponse zfb = new ZfbPayResponse();
            zfb.success = true;
            // This order string carries only the order number and amount, with no app id or
            // signature, unlike an order string signed for Alipay's app SDK.
            zfb.body = "out_trade_no=" + o.id + "&total_amount=" + o.price;
            out.appPayResponse = BackendServer.GSON.toJson(zfb);
        }
        return ok(out);
    }

    /** Credits the user's own order once, and only when the notify says paid (status "1"). */
    private ResEntity<Object> payNotify(Req r) {
        PayNotifyRequest req = r.as(PayNotifyRequest.class);
        Order o = req.orderId == null ? null : orders.get(req.orderId);
        if (o == null || o.user != r.u()) {
            return res("400", "订单不存在", null);
        }
        if ("1".equals(req.status) && !o.paid) {
            o.paid = true;
            User u = o.user;
            String time = now();
            if (o.coin != null) {
                u.coins += Long.parseLong(o.coin.quantity);
                CoinPayRecordResponse rec = new CoinPayRecordResponse();
                rec.amount = o.coin.quantity;
                rec.award = o.coin.award;
                rec.cash = o.coin.price;
                rec.date = time;
                rec.orderId = o.id;
                u.recharges.add(rec);
                if (o.coin.award != null && Long.parseLong(o.coin.award) > 0) {
                    AccountDetailResponse.ListDto a = new AccountDetailResponse.ListDto();
                    a.amount = a.remain = o.coin.award;
                    a.date = LocalDateTime.now().plusDays(data.awardDays).format(TIME);
                    a.orderId = o.id;
                    a.type = 1;
                    u.awards.add(a);
                }
            } else {
                LocalDateTime from = vip(u) ? LocalDateTime.parse(u.vipEnd, TIME) : LocalDateTime.now();
                u.vipEnd = from.plusDays(o.vip.vipDays).format(TIME);
                MemberPayRecordResponse.ListDTO rec = new MemberPayRecordResponse.ListDTO();
                rec.days = o.vip.vipDays;
                rec.sourceType = 1;
                rec.userid = Integer.parseInt(u.id);
                rec.vipEndDate = u.vipEnd;
                u.vips.add(rec);
            }
        }
        return ok(new PayNotifyResponse());
    }
}
