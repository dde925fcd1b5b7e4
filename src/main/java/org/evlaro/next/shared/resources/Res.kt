/*
 * Declares one Res object holding fixed resource handles in three groups: six assets named by file
 * name, seven images and 441 strings, the last two each wrapping the R.drawable or R.string member
 * of the same name. Each group is a nested object that implements the moko-resources
 * ResourceContainer interface. Each group therefore carries its own ResourcePlatformDetails and a
 * values() method that returns every handle of that group in declaration order. Callers read a
 * handle as Res.assets.x, Res.images.x or Res.strings.x and pass it on; nothing here loads text,
 * pixels or bytes. All state is immutable vals, created when each nested object is first accessed.
 */
package org.evlaro.next.shared.resources

import dev.icerock.moko.resources.AssetResource
import dev.icerock.moko.resources.ImageResource
import dev.icerock.moko.resources.ResourceContainer
import dev.icerock.moko.resources.ResourcePlatformDetails
import dev.icerock.moko.resources.StringResource

/**
 * Silences the IDE inspection that flags non-ASCII characters in identifiers. Because it sits on
 * Res, it also covers every nested object and property below.
 */
@Suppress("NonAsciiCharacters")
object Res {
    /**
     * A private fixed string held by Res itself, not by any nested container. It appears in no
     * values() list and cannot be read from outside this file. Its value is a literal, so it
     * changes only when this declaration is edited.
     */
    private val contentHash: String = "6bed1cd0bfacb3320bdf91dc13a67997"

    /**
     * Container for the asset files. Unlike the other two groups, each entry here is keyed by a
     * plain string path rather than by an R member. The compiler therefore cannot check that the
     * named file exists: a misspelled or renamed file only shows up when a caller tries to open
     * it.
     */
    object assets : ResourceContainer<AssetResource> {
        /**
         * Required by ResourceContainer. Each of the three containers builds its own instance with
         * the no-argument constructor, so no platform-detail object is shared between them. As an
         * initialized val, it is created once when this container is first accessed, not on every
         * read.
         */
        override val __platformDetails: ResourcePlatformDetails = ResourcePlatformDetails()

        /**
         * Asset paths are bare file names with an extension and no folder part. The property name
         * is the file name with its dot turned into an underscore, so "error_tomorin.gif" becomes
         * error_tomorin_gif. Keep that rule for new files, and also append each new handle to
         * values() below.
         */
        val error_tomorin_gif: AssetResource = AssetResource("error_tomorin.gif")

        /**
         * A .js file held as an asset, the same way as the GIF and text files. This handle is only
         * its path; nothing in Res reads or runs the script.
         */
        val extension_test_js: AssetResource = AssetResource("extension_test.js")

        /**
         * loading_anon_gif and loading_ryo_gif are two separate handles to two separate files.
         * Choosing between them is left to the caller, since Res offers no grouping beyond the
         * flat values() list.
         */
        val loading_anon_gif: AssetResource = AssetResource("loading_anon.gif")

        /**
         * Index 3 in assets.values(), directly after loading_anon_gif at index 2, because that
         * list follows declaration order.
         */
        val loading_ryo_gif: AssetResource = AssetResource("loading_ryo.gif")

        /**
         * Text files are handed out as AssetResource, the same type as the GIFs and the script.
         * The file extension in the path is the only thing in this object that tells these kinds
         * apart.
         */
        val need_known_txt: AssetResource = AssetResource("need_known.txt")

        /**
         * Declared last and listed last in values(), at index 5 of six.
         */
        val update_log_txt: AssetResource = AssetResource("update_log.txt")

        /**
         * Builds a fresh list on each call from the six properties above, in declaration order.
         * The list holds the same handle objects the properties return, so values()[0] ===
         * error_tomorin_gif. An asset declared above but left out of this list can still be
         * reached by name, but any code that walks values() will miss it.
         */
        override fun values(): List<AssetResource> = listOf(
            error_tomorin_gif, extension_test_js, loading_anon_gif,
            loading_ryo_gif, need_known_txt, update_log_txt
        )
    }

    /**
     * Container for drawable images. Each handle wraps an R.drawable member, so removing or
     * renaming a drawable without updating this object stops the build at the matching declaration
     * instead of failing at run time.
     */
    object images : ResourceContainer<ImageResource> {
        /**
         * Its own ResourcePlatformDetails, built once when images is first accessed and not shared
         * with assets or strings.
         */
        override val __platformDetails: ResourcePlatformDetails = ResourcePlatformDetails()

        /**
         * Shares its name with strings.bangumi, the last entry of the strings object. The two live
         * in different objects and have different types, ImageResource and StringResource, so
         * write them out as Res.images.bangumi and Res.strings.bangumi. Importing both bare names
         * into one file would clash.
         */
        val bangumi: ImageResource = ImageResource(R.drawable.bangumi)

        /**
         * A separate drawable from bangumi. The _small suffix is part of the R.drawable member
         * name, so the two handles point to distinct resources, and neither is derived from the
         * other here.
         */
        val bangumi_small: ImageResource = ImageResource(R.drawable.bangumi_small)

        /**
         * Index 2 in images.values(). As with every image here, the property name equals the
         * R.drawable member it wraps.
         */
        val empty_soyolin: ImageResource = ImageResource(R.drawable.empty_soyolin)

        /**
         * forward and replay are independent handles. Their order matters only to code that
         * indexes into images.values().
         */
        val forward: ImageResource = ImageResource(R.drawable.forward)

        /**
         * Index 4 of the seven image entries, between forward and replay.
         */
        val logo: ImageResource = ImageResource(R.drawable.logo)

        /**
         * Same name as strings.replay. Inside images the bare name replay means this
         * ImageResource, and inside strings it means the StringResource, because each object
         * resolves its own members first.
         */
        val replay: ImageResource = ImageResource(R.drawable.replay)

        /**
         * Declared last and listed last in values(), at index 6. The name matches the R.drawable
         * member it wraps, digits included, so a rename must change both sides together.
         */
        val ic_ext_open_white_24dp: ImageResource = ImageResource(R.drawable.ic_ext_open_white_24dp)

        /**
         * Seven entries, in declaration order. Enumeration through values() sees only what is listed
         * here, so a drawable added above must also be appended to this list.
         */
        override fun values(): List<ImageResource> = listOf(
            bangumi, bangumi_small, empty_soyolin, forward, logo,
            replay, ic_ext_open_white_24dp
        )
    }

    /**
     * Container for text handles: 441 entries, each wrapping the R.string member of the same name.
     * A StringResource is only a key; it is turned into text for the current locale wherever a
     * caller resolves it, not in this object.
     */
    object strings : ResourceContainer<StringResource> {
        /**
         * Built once on first access to strings, independently of the instances in assets and
         * images.
         */
        override val __platformDetails: ResourcePlatformDetails = ResourcePlatformDetails()

        /**
         * First entry, index 0 in strings.values(). That list follows this block's declaration
         * order with no gaps, so an entry's index is its position here counting from zero:
         * app_name is 0, and bangumi, the last, is 440.
         */
        val app_name: StringResource = StringResource(R.string.app_name)
        /**
         * Every declaration in this block follows one rule: the property name, the R.string member
         * and the position in values() line up. To add a string, declare it here and insert it
         * into values() at the same relative place.
         */
        val debug_source: StringResource = StringResource(R.string.debug_source)
        /**
         * anim, watch_anim and later anim_timeline, anim_title and anim_search are five unrelated
         * keys. None is built from another, so changing one leaves the others as they are.
         */
        val anim: StringResource = StringResource(R.string.anim)
        val watch_anim: StringResource = StringResource(R.string.watch_anim)
        val read_comic: StringResource = StringResource(R.string.read_comic)
        val read_novel: StringResource = StringResource(R.string.read_novel)
        val setting: StringResource = StringResource(R.string.setting)
        val anim_timeline: StringResource = StringResource(R.string.anim_timeline)
        val anim_title: StringResource = StringResource(R.string.anim_title)
        val comic_title: StringResource = StringResource(R.string.comic_title)
        val novel_title: StringResource = StringResource(R.string.novel_title)
        val search: StringResource = StringResource(R.string.search)
        val change_source: StringResource = StringResource(R.string.change_source)
        val is_empty: StringResource = StringResource(R.string.is_empty)
        val loading: StringResource = StringResource(R.string.loading)
        /**
         * parsing and waiting are standalone keys, separate from waiting_parse and waiting_parsing
         * further down; each resolves to its own R.string entry.
         */
        val parsing: StringResource = StringResource(R.string.parsing)
        val waiting: StringResource = StringResource(R.string.waiting)
        val download_create_failed: StringResource = StringResource(R.string.download_create_failed)
        /**
         * One of several default-named keys, along with default_word, theme_default, default_speed
         * and video_scale_type_default. They are distinct handles, and picking the wrong one still
         * compiles, so check the exact name.
         */
        val default_value: StringResource = StringResource(R.string.default_value)
        val cancel: StringResource = StringResource(R.string.cancel)
        val confirm: StringResource = StringResource(R.string.confirm)
        val back: StringResource = StringResource(R.string.back)
        val info_moesnackbar_swipe: StringResource = StringResource(R.string.info_moesnackbar_swipe)
        val now_in_private: StringResource = StringResource(R.string.now_in_private)
        val in_private: StringResource = StringResource(R.string.in_private)
        val in_private_msg: StringResource = StringResource(R.string.in_private_msg)
        val appearance_setting: StringResource = StringResource(R.string.appearance_setting)
        val player_setting: StringResource = StringResource(R.string.player_setting)
        val download_setting: StringResource = StringResource(R.string.download_setting)
        val extension_setting: StringResource = StringResource(R.string.extension_setting)
        val use_external_player: StringResource = StringResource(R.string.use_external_player)
        val player_bottom_nav_padding: StringResource = StringResource(R.string.player_bottom_nav_padding)
        val player_orientation_mode: StringResource = StringResource(R.string.player_orientation_mode)
        val double_tap_fast: StringResource = StringResource(R.string.double_tap_fast)
        /**
         * fast_time, fast_time_top and fast_time_bottom are three separate keys with no shared
         * text between them here. A screen that needs all three must reference each one.
         */
        val fast_time: StringResource = StringResource(R.string.fast_time)
        val double_tap_fast_top: StringResource = StringResource(R.string.double_tap_fast_top)
        val fast_time_top: StringResource = StringResource(R.string.fast_time_top)
        val fast_time_bottom: StringResource = StringResource(R.string.fast_time_bottom)
        val channel_name: StringResource = StringResource(R.string.channel_name)
        val max_cache_size: StringResource = StringResource(R.string.max_cache_size)
        val unlimited: StringResource = StringResource(R.string.unlimited)
        val disable: StringResource = StringResource(R.string.disable)
        val should_reboot: StringResource = StringResource(R.string.should_reboot)
        val theme: StringResource = StringResource(R.string.theme)
        val dark_mode: StringResource = StringResource(R.string.dark_mode)
        /**
         * dark_on, dark_off and dark_auto are consecutive, at indices 45, 46 and 47 of
         * strings.values(). Code that maps a setting onto these by index depends on this order.
         */
        val dark_on: StringResource = StringResource(R.string.dark_on)
        val dark_off: StringResource = StringResource(R.string.dark_off)
        val dark_auto: StringResource = StringResource(R.string.dark_auto)
        val is_dynamic_color: StringResource = StringResource(R.string.is_dynamic_color)
        val is_dynamic_color_msg: StringResource = StringResource(R.string.is_dynamic_color_msg)
        val dynamic_color_enable_msg: StringResource = StringResource(R.string.dynamic_color_enable_msg)
        val long_press_fast_forward: StringResource = StringResource(R.string.long_press_fast_forward)
        val show: StringResource = StringResource(R.string.show)
        val pad_mode: StringResource = StringResource(R.string.pad_mode)
        /**
         * auto, always_on and always_off sit at indices 54 to 56. auto_tiny, further down, is a
         * different key and not a variant of auto.
         */
        val auto: StringResource = StringResource(R.string.auto)
        val always_on: StringResource = StringResource(R.string.always_on)
        val always_off: StringResource = StringResource(R.string.always_off)
        val discover: StringResource = StringResource(R.string.discover)
        val home: StringResource = StringResource(R.string.home)
        val my_anim: StringResource = StringResource(R.string.my_anim)
        /**
         * update and check_update are adjacent but independent. need_update and the start_update
         * family further down are separate keys as well.
         */
        val update: StringResource = StringResource(R.string.update)
        val check_update: StringResource = StringResource(R.string.check_update)
        val mine_history: StringResource = StringResource(R.string.mine_history)
        val explore: StringResource = StringResource(R.string.explore)
        val manage: StringResource = StringResource(R.string.manage)
        val more: StringResource = StringResource(R.string.more)
        val edit: StringResource = StringResource(R.string.edit)
        val delete_tag: StringResource = StringResource(R.string.delete_tag)
        val rename_tag: StringResource = StringResource(R.string.rename_tag)
        val new_tag: StringResource = StringResource(R.string.new_tag)
        val change_tag: StringResource = StringResource(R.string.change_tag)
        val no_tag: StringResource = StringResource(R.string.no_tag)
        val click_to_manage_tag: StringResource = StringResource(R.string.click_to_manage_tag)
        val tag_manage: StringResource = StringResource(R.string.tag_manage)
        val source_store: StringResource = StringResource(R.string.source_store)
        val need_vpn: StringResource = StringResource(R.string.need_vpn)
        val source_config_need_reboot: StringResource = StringResource(R.string.source_config_need_reboot)
        val source_config: StringResource = StringResource(R.string.source_config)
        val source_manage: StringResource = StringResource(R.string.source_manage)
        val choose_source: StringResource = StringResource(R.string.choose_source)
        val choose_source_to_migrate: StringResource = StringResource(R.string.choose_source_to_migrate)
        /**
         * today, yesterday and day_age are consecutive at indices 81, 82 and 83. How day_age is
         * filled in, if at all, is decided by the caller that resolves it.
         */
        val today: StringResource = StringResource(R.string.today)
        val yesterday: StringResource = StringResource(R.string.yesterday)
        val day_age: StringResource = StringResource(R.string.day_age)
        val click_to_update: StringResource = StringResource(R.string.click_to_update)
        val update_strict: StringResource = StringResource(R.string.update_strict)
        val last_update_at: StringResource = StringResource(R.string.last_update_at)
        val doing_update: StringResource = StringResource(R.string.doing_update)
        /**
         * evlaro_too_old, app_too_old and extension_too_old are three different keys. Use each
         * name as it stands; a search for one spelling will not find the others.
         */
        val evlaro_too_old: StringResource = StringResource(R.string.evlaro_too_old)
        val update_error: StringResource = StringResource(R.string.update_error)
        val empty_update: StringResource = StringResource(R.string.empty_update)
        val start_update_strict: StringResource = StringResource(R.string.start_update_strict)
        val start_update: StringResource = StringResource(R.string.start_update)
        val start_update_selection: StringResource = StringResource(R.string.start_update_selection)
        val start_update_tag: StringResource = StringResource(R.string.start_update_tag)
        val doing_update_wait: StringResource = StringResource(R.string.doing_update_wait)
        val refresh: StringResource = StringResource(R.string.refresh)
        val change_device: StringResource = StringResource(R.string.change_device)
        val research: StringResource = StringResource(R.string.research)
        val screen_cast: StringResource = StringResource(R.string.screen_cast)
        val ext_player: StringResource = StringResource(R.string.ext_player)
        /**
         * net_error, click_to_refresh and click_to_retry are separate entries; retry and
         * replay_error further down do not reuse them.
         */
        val net_error: StringResource = StringResource(R.string.net_error)
        val click_to_refresh: StringResource = StringResource(R.string.click_to_refresh)
        val click_to_retry: StringResource = StringResource(R.string.click_to_retry)
        val anim_search: StringResource = StringResource(R.string.anim_search)
        val click_to_up_top: StringResource = StringResource(R.string.click_to_up_top)
        val please_input_keyword_to_search: StringResource = StringResource(R.string.please_input_keyword_to_search)
        val list_most_bottom: StringResource = StringResource(R.string.list_most_bottom)
        val no_play_line: StringResource = StringResource(R.string.no_play_line)
        val migrating: StringResource = StringResource(R.string.migrating)
        val make_sure_to_migrate: StringResource = StringResource(R.string.make_sure_to_migrate)
        /**
         * migrate_sus is kept exactly as the R.string member is named. Renaming the property alone
         * changes the public name every caller uses.
         */
        val migrate_sus: StringResource = StringResource(R.string.migrate_sus)
        val migrate_cover_failed_click_to_search: StringResource = StringResource(R.string.migrate_cover_failed_click_to_search)
        val migrate_start: StringResource = StringResource(R.string.migrate_start)
        val migrate_now: StringResource = StringResource(R.string.migrate_now)
        val cartoon_migrate: StringResource = StringResource(R.string.cartoon_migrate)
        val help: StringResource = StringResource(R.string.help)
        val migrate_support_one: StringResource = StringResource(R.string.migrate_support_one)
        val long_press_to_star: StringResource = StringResource(R.string.long_press_to_star)
        val source_loading: StringResource = StringResource(R.string.source_loading)
        val no_source: StringResource = StringResource(R.string.no_source)
        val click_to_get: StringResource = StringResource(R.string.click_to_get)
        /**
         * waiting_parse and waiting_parsing differ only in suffix, yet they are two handles to two
         * R.string members. Confusing them compiles without warning.
         */
        val waiting_parse: StringResource = StringResource(R.string.waiting_parse)
        val waiting_transformer: StringResource = StringResource(R.string.waiting_transformer)
        val waiting_parsing: StringResource = StringResource(R.string.waiting_parsing)
        val store_err_need_vpn: StringResource = StringResource(R.string.store_err_need_vpn)
        val store_get: StringResource = StringResource(R.string.store_get)
        val website_get: StringResource = StringResource(R.string.website_get)
        val group_get: StringResource = StringResource(R.string.group_get)
        val long_press_to_delete: StringResource = StringResource(R.string.long_press_to_delete)
        val click_to_install: StringResource = StringResource(R.string.click_to_install)
        val install_permissions_please: StringResource = StringResource(R.string.install_permissions_please)
        val add_group_get: StringResource = StringResource(R.string.add_group_get)
        val try_qq_group: StringResource = StringResource(R.string.try_qq_group)
        val announcement: StringResource = StringResource(R.string.announcement)
        val no_history: StringResource = StringResource(R.string.no_history)
        val source_not_found: StringResource = StringResource(R.string.source_not_found)
        val loading_error: StringResource = StringResource(R.string.loading_error)
        val source_error: StringResource = StringResource(R.string.source_error)
        val clear: StringResource = StringResource(R.string.clear)
        val filter: StringResource = StringResource(R.string.filter)
        val select_all: StringResource = StringResource(R.string.select_all)
        val select_invert: StringResource = StringResource(R.string.select_invert)
        val play_error: StringResource = StringResource(R.string.play_error)
        val retry: StringResource = StringResource(R.string.retry)
        val play_speeding_up: StringResource = StringResource(R.string.play_speeding_up)
        val no_overlay_permission: StringResource = StringResource(R.string.no_overlay_permission)
        val unselected_device: StringResource = StringResource(R.string.unselected_device)
        val play_now: StringResource = StringResource(R.string.play_now)
        /**
         * play, pause and stop are at indices 149 to 151. The dnla_try_play, dnla_try_pause and
         * dnla_try_stop keys below are separate entries, not aliases of these.
         */
        val play: StringResource = StringResource(R.string.play)
        val pause: StringResource = StringResource(R.string.pause)
        val stop: StringResource = StringResource(R.string.stop)
        val auto_tiny: StringResource = StringResource(R.string.auto_tiny)
        val auto_tiny_msg: StringResource = StringResource(R.string.auto_tiny_msg)
        val history: StringResource = StringResource(R.string.history)
        val search_history: StringResource = StringResource(R.string.search_history)
        val delete: StringResource = StringResource(R.string.delete)
        val locked: StringResource = StringResource(R.string.locked)
        val no_star_bangumi: StringResource = StringResource(R.string.no_star_bangumi)
        val click_star: StringResource = StringResource(R.string.click_star)
        val stared: StringResource = StringResource(R.string.stared)
        /**
         * stared, stared_min, star and started_miro are four independent keys with similar names.
         * Each needs its own R.string member, or this declaration stops compiling.
         */
        val stared_min: StringResource = StringResource(R.string.stared_min)
        val star: StringResource = StringResource(R.string.star)
        val started_miro: StringResource = StringResource(R.string.started_miro)
        val click_collect: StringResource = StringResource(R.string.click_collect)
        /**
         * collected, local_collected, local_collect, collected_min, no_collect and
         * click_to_collect form six separate handles. values() keeps them in this exact order.
         */
        val collected: StringResource = StringResource(R.string.collected)
        val local_collected: StringResource = StringResource(R.string.local_collected)
        val local_collect: StringResource = StringResource(R.string.local_collect)
        val collected_min: StringResource = StringResource(R.string.collected_min)
        val no_collect: StringResource = StringResource(R.string.no_collect)
        val click_to_collect: StringResource = StringResource(R.string.click_to_collect)
        val has: StringResource = StringResource(R.string.has)
        val detailed_error: StringResource = StringResource(R.string.detailed_error)
        val web_view: StringResource = StringResource(R.string.web_view)
        val full_screen: StringResource = StringResource(R.string.full_screen)
        val full_screen_exit: StringResource = StringResource(R.string.full_screen_exit)
        val please_overlay_permission: StringResource = StringResource(R.string.please_overlay_permission)
        val about: StringResource = StringResource(R.string.about)
        val author: StringResource = StringResource(R.string.author)
        val github: StringResource = StringResource(R.string.github)
        /**
         * qq_groud is spelled exactly as its R.string member, and qq_chanel further down follows
         * the same rule. Correcting either spelling means renaming the resource and every caller
         * together.
         */
        val qq_groud: StringResource = StringResource(R.string.qq_groud)
        val website: StringResource = StringResource(R.string.website)
        val version: StringResource = StringResource(R.string.version)
        val update_list: StringResource = StringResource(R.string.update_list)
        val first_anno: StringResource = StringResource(R.string.first_anno)
        val open_source_url: StringResource = StringResource(R.string.open_source_url)
        val speed: StringResource = StringResource(R.string.speed)
        val episode: StringResource = StringResource(R.string.episode)
        /**
         * Index 188 in strings.values(). Inside this object, replay means this StringResource, not
         * images.replay; code outside must say which one it wants.
         */
        val replay: StringResource = StringResource(R.string.replay)
        val replay_error: StringResource = StringResource(R.string.replay_error)
        val last_episode_title: StringResource = StringResource(R.string.last_episode_title)
        val search_same_bangumi: StringResource = StringResource(R.string.search_same_bangumi)
        /**
         * Three spellings live side by side: dlne_state_*, dnla_try_* and dlna_alert. Each is a
         * distinct key, so a search for one prefix misses the others.
         */
        val dlne_state_playing: StringResource = StringResource(R.string.dlne_state_playing)
        val dlne_state_pause: StringResource = StringResource(R.string.dlne_state_pause)
        val dlne_state_stop: StringResource = StringResource(R.string.dlne_state_stop)
        val dlne_state_error: StringResource = StringResource(R.string.dlne_state_error)
        val dlne_state_loading: StringResource = StringResource(R.string.dlne_state_loading)
        val please_choose_device: StringResource = StringResource(R.string.please_choose_device)
        val dnla_try_play: StringResource = StringResource(R.string.dnla_try_play)
        val dnla_try_pause: StringResource = StringResource(R.string.dnla_try_pause)
        val dnla_try_stop: StringResource = StringResource(R.string.dnla_try_stop)
        val dlna_alert: StringResource = StringResource(R.string.dlna_alert)
        /**
         * delete_confirmation_num and delete_confirmation are separate entries. Whether either
         * takes arguments is not set here; a StringResource only names the text.
         */
        val delete_confirmation_num: StringResource = StringResource(R.string.delete_confirmation_num)
        val delete_confirmation: StringResource = StringResource(R.string.delete_confirmation)
        val clear_confirmation: StringResource = StringResource(R.string.clear_confirmation)
        val qq_chanel: StringResource = StringResource(R.string.qq_chanel)
        val telegram: StringResource = StringResource(R.string.telegram)
        val click_to_join: StringResource = StringResource(R.string.click_to_join)
        val click_to_explore: StringResource = StringResource(R.string.click_to_explore)
        val extension: StringResource = StringResource(R.string.extension)
        val source: StringResource = StringResource(R.string.source)
        val open: StringResource = StringResource(R.string.open)
        val close: StringResource = StringResource(R.string.close)
        val video: StringResource = StringResource(R.string.video)
        val detailed: StringResource = StringResource(R.string.detailed)
        val app_detailed: StringResource = StringResource(R.string.app_detailed)
        val all_word: StringResource = StringResource(R.string.all_word)
        val default_word: StringResource = StringResource(R.string.default_word)
        /**
         * The six theme_ entries run consecutively from index 218 to index 223, default first and
         * tealturqoise last.
         */
        val theme_default: StringResource = StringResource(R.string.theme_default)
        val theme_greenapple: StringResource = StringResource(R.string.theme_greenapple)
        val theme_midnightdusk: StringResource = StringResource(R.string.theme_midnightdusk)
        val theme_strawberry: StringResource = StringResource(R.string.theme_strawberry)
        val theme_tako: StringResource = StringResource(R.string.theme_tako)
        val theme_tealturqoise: StringResource = StringResource(R.string.theme_tealturqoise)
        val web_view_init_error_msg: StringResource = StringResource(R.string.web_view_init_error_msg)
        val web_view_compatible: StringResource = StringResource(R.string.web_view_compatible)
        val web_view_compatible_msg: StringResource = StringResource(R.string.web_view_compatible_msg)
        val some_page_should_reboot: StringResource = StringResource(R.string.some_page_should_reboot)
        val long_touch_to_drag: StringResource = StringResource(R.string.long_touch_to_drag)
        val click_to_add: StringResource = StringResource(R.string.click_to_add)
        val try_play_next: StringResource = StringResource(R.string.try_play_next)
        val play_list: StringResource = StringResource(R.string.play_list)
        val play_process_if_migrate: StringResource = StringResource(R.string.play_process_if_migrate)
        val play_line: StringResource = StringResource(R.string.play_line)
        val long_touch_to_delete: StringResource = StringResource(R.string.long_touch_to_delete)
        val reverse: StringResource = StringResource(R.string.reverse)
        val select_to_download: StringResource = StringResource(R.string.select_to_download)
        val select_to_delete: StringResource = StringResource(R.string.select_to_delete)
        val delete_selection: StringResource = StringResource(R.string.delete_selection)
        val start_download: StringResource = StringResource(R.string.start_download)
        val download: StringResource = StringResource(R.string.download)
        val local_download: StringResource = StringResource(R.string.local_download)
        val download_history: StringResource = StringResource(R.string.download_history)
        val pausing: StringResource = StringResource(R.string.pausing)
        val downloading: StringResource = StringResource(R.string.downloading)
        val add_download_completely: StringResource = StringResource(R.string.add_download_completely)
        /**
         * download_error, download_fail and download_create_failed are three different keys in
         * different places in the list. Choose by exact name, since all three are StringResource
         * and any of them compiles where another is expected.
         */
        val download_error: StringResource = StringResource(R.string.download_error)
        val decrypting: StringResource = StringResource(R.string.decrypting)
        val decrypt_error: StringResource = StringResource(R.string.decrypt_error)
        val transcoding: StringResource = StringResource(R.string.transcoding)
        val transcode_error: StringResource = StringResource(R.string.transcode_error)
        val quick_download_mode: StringResource = StringResource(R.string.quick_download_mode)
        val need_close_quick: StringResource = StringResource(R.string.need_close_quick)
        val no_need: StringResource = StringResource(R.string.no_need)
        val close_quick_mode: StringResource = StringResource(R.string.close_quick_mode)
        val click_to_view: StringResource = StringResource(R.string.click_to_view)
        val click_install: StringResource = StringResource(R.string.click_install)
        val download_completely: StringResource = StringResource(R.string.download_completely)
        val finished: StringResource = StringResource(R.string.finished)
        val no_support_break_point: StringResource = StringResource(R.string.no_support_break_point)
        /**
         * video_num_x and x_downloading keep their x as part of the member name. Nothing here
         * substitutes a number into them.
         */
        val video_num_x: StringResource = StringResource(R.string.video_num_x)
        val x_downloading: StringResource = StringResource(R.string.x_downloading)
        val copying: StringResource = StringResource(R.string.copying)
        val download_path: StringResource = StringResource(R.string.download_path)
        val private_download_path: StringResource = StringResource(R.string.private_download_path)
        val public_download_path: StringResource = StringResource(R.string.public_download_path)
        val public_movie_path: StringResource = StringResource(R.string.public_movie_path)
        val public_dcim_path: StringResource = StringResource(R.string.public_dcim_path)
        val next_download_work: StringResource = StringResource(R.string.next_download_work)
        val no_support_download_direct: StringResource = StringResource(R.string.no_support_download_direct)
        val retry_when_permission: StringResource = StringResource(R.string.retry_when_permission)
        val please_permission: StringResource = StringResource(R.string.please_permission)
        /**
         * The five sort_by_ keys occupy indices 272 to 276, in the order create time, update time,
         * title, watch, source.
         */
        val sort_by_create_time: StringResource = StringResource(R.string.sort_by_create_time)
        val sort_by_update_time: StringResource = StringResource(R.string.sort_by_update_time)
        val sort_by_title: StringResource = StringResource(R.string.sort_by_title)
        val sort_by_watch: StringResource = StringResource(R.string.sort_by_watch)
        val sort_by_source: StringResource = StringResource(R.string.sort_by_source)
        val need_update: StringResource = StringResource(R.string.need_update)
        val filter_with_is_update: StringResource = StringResource(R.string.filter_with_is_update)
        val filter_with_has_tag: StringResource = StringResource(R.string.filter_with_has_tag)
        val filter_with_is_up: StringResource = StringResource(R.string.filter_with_is_up)
        val push_pin: StringResource = StringResource(R.string.push_pin)
        val gather_search: StringResource = StringResource(R.string.gather_search)
        val name_word: StringResource = StringResource(R.string.name_word)
        val sort: StringResource = StringResource(R.string.sort)
        val grid_count: StringResource = StringResource(R.string.grid_count)
        /**
         * backup_and_store, backup and restore are separate keys; the backup and restore status
         * strings that follow are further separate entries, not derived from these.
         */
        val backup_and_store: StringResource = StringResource(R.string.backup_and_store)
        val backup: StringResource = StringResource(R.string.backup)
        val restore: StringResource = StringResource(R.string.restore)
        val start_backup: StringResource = StringResource(R.string.start_backup)
        val backup_doing: StringResource = StringResource(R.string.backup_doing)
        val restore_doing: StringResource = StringResource(R.string.restore_doing)
        val backup_error: StringResource = StringResource(R.string.backup_error)
        val no_document: StringResource = StringResource(R.string.no_document)
        val create_document_err: StringResource = StringResource(R.string.create_document_err)
        val backup_completely: StringResource = StringResource(R.string.backup_completely)
        val sure_to_backup: StringResource = StringResource(R.string.sure_to_backup)
        val sure_to_restore: StringResource = StringResource(R.string.sure_to_restore)
        val sure_to_deleted_restore: StringResource = StringResource(R.string.sure_to_deleted_restore)
        val restore_export_completely: StringResource = StringResource(R.string.restore_export_completely)
        val restore_error: StringResource = StringResource(R.string.restore_error)
        val restore_completely: StringResource = StringResource(R.string.restore_completely)
        val backup_success: StringResource = StringResource(R.string.backup_success)
        val cartoon_data: StringResource = StringResource(R.string.cartoon_data)
        val cartoon_data_desc: StringResource = StringResource(R.string.cartoon_data_desc)
        val cartoon_star: StringResource = StringResource(R.string.cartoon_star)
        val cartoon_history: StringResource = StringResource(R.string.cartoon_history)
        val preference_data: StringResource = StringResource(R.string.preference_data)
        val preference_desc: StringResource = StringResource(R.string.preference_desc)
        val extension_desc: StringResource = StringResource(R.string.extension_desc)
        val share_file: StringResource = StringResource(R.string.share_file)
        val load_type_installed: StringResource = StringResource(R.string.load_type_installed)
        val load_type_file_apk: StringResource = StringResource(R.string.load_type_file_apk)
        val load_type_file_js: StringResource = StringResource(R.string.load_type_file_js)
        val add_store_file_completely: StringResource = StringResource(R.string.add_store_file_completely)
        val add_store_file_failed: StringResource = StringResource(R.string.add_store_file_failed)
        val add_store_file_rename_error: StringResource = StringResource(R.string.add_store_file_rename_error)
        val comment: StringResource = StringResource(R.string.comment)
        val app_too_old: StringResource = StringResource(R.string.app_too_old)
        val extension_too_old: StringResource = StringResource(R.string.extension_too_old)
        val load_error: StringResource = StringResource(R.string.load_error)
        val share: StringResource = StringResource(R.string.share)
        val choose_target_app: StringResource = StringResource(R.string.choose_target_app)
        val need_cloudflare_please_wait: StringResource = StringResource(R.string.need_cloudflare_please_wait)
        val please_cloudflare: StringResource = StringResource(R.string.please_cloudflare)
        val cloudflare_completely: StringResource = StringResource(R.string.cloudflare_completely)
        val custom_speed: StringResource = StringResource(R.string.custom_speed)
        val please_input_right_speed: StringResource = StringResource(R.string.please_input_right_speed)
        val default_speed: StringResource = StringResource(R.string.default_speed)
        /**
         * The property name keeps its full R.string member name, including the ms part. Like every
         * entry, it is a key only, with no value or unit attached in this object.
         */
        val player_seek_full_width_time_ms: StringResource = StringResource(R.string.player_seek_full_width_time_ms)
        val video_scale_type_default: StringResource = StringResource(R.string.video_scale_type_default)
        /**
         * video_scale_type_ entries run from default at index 330 to adapt at index 336. Code that
         * walks them by index depends on this contiguous order.
         */
        val video_scale_type_16_9: StringResource = StringResource(R.string.video_scale_type_16_9)
        val video_scale_type_4_3: StringResource = StringResource(R.string.video_scale_type_4_3)
        val video_scale_type_match_parent: StringResource = StringResource(R.string.video_scale_type_match_parent)
        val video_scale_type_original: StringResource = StringResource(R.string.video_scale_type_original)
        val video_scale_type_center_crop: StringResource = StringResource(R.string.video_scale_type_center_crop)
        val video_scale_type_adapt: StringResource = StringResource(R.string.video_scale_type_adapt)
        val tag_custom: StringResource = StringResource(R.string.tag_custom)
        /**
         * The six record_ status keys sit at indices 338 to 343. record_completely, further down,
         * is not part of this run.
         */
        val record_gif: StringResource = StringResource(R.string.record_gif)
        val record_video: StringResource = StringResource(R.string.record_video)
        val record_start: StringResource = StringResource(R.string.record_start)
        val record_stop: StringResource = StringResource(R.string.record_stop)
        val record_error: StringResource = StringResource(R.string.record_error)
        val record_success: StringResource = StringResource(R.string.record_success)
        val resuming_download: StringResource = StringResource(R.string.resuming_download)
        val fps: StringResource = StringResource(R.string.fps)
        val quality: StringResource = StringResource(R.string.quality)
        val quality_error: StringResource = StringResource(R.string.quality_error)
        val save_media: StringResource = StringResource(R.string.save_media)
        val save_gif: StringResource = StringResource(R.string.save_gif)
        val save_video: StringResource = StringResource(R.string.save_video)
        val save: StringResource = StringResource(R.string.save)
        val save_start: StringResource = StringResource(R.string.save_start)
        val recording: StringResource = StringResource(R.string.recording)
        val saving: StringResource = StringResource(R.string.saving)
        val welcome: StringResource = StringResource(R.string.welcome)
        val setting_first: StringResource = StringResource(R.string.setting_first)
        val choose_folder_to_bangumi: StringResource = StringResource(R.string.choose_folder_to_bangumi)
        val choose_folder_to_bangumi_msg: StringResource = StringResource(R.string.choose_folder_to_bangumi_msg)
        val current_choose_folder: StringResource = StringResource(R.string.current_choose_folder)
        val folder_use_private_msg: StringResource = StringResource(R.string.folder_use_private_msg)
        val private_folder: StringResource = StringResource(R.string.private_folder)
        val choose_folder: StringResource = StringResource(R.string.choose_folder)
        val choose_folder_failed: StringResource = StringResource(R.string.choose_folder_failed)
        /**
         * get_app_list_permission, at index 364, is separated from its _msg and _toast partners by
         * the three notification_permission entries. values() keeps this interleaving, so the two
         * families are not contiguous in the list.
         */
        val get_app_list_permission: StringResource = StringResource(R.string.get_app_list_permission)
        val notification_permission: StringResource = StringResource(R.string.notification_permission)
        val notification_permission_msg: StringResource = StringResource(R.string.notification_permission_msg)
        val notification_permission_toast: StringResource = StringResource(R.string.notification_permission_toast)
        val get_app_list_permission_msg: StringResource = StringResource(R.string.get_app_list_permission_msg)
        val get_app_list_permission_toast: StringResource = StringResource(R.string.get_app_list_permission_toast)
        val next: StringResource = StringResource(R.string.next)
        val local: StringResource = StringResource(R.string.local)
        val local_source: StringResource = StringResource(R.string.local_source)
        val local_source_desc: StringResource = StringResource(R.string.local_source_desc)
        val local_folder_error: StringResource = StringResource(R.string.local_folder_error)
        val download_to: StringResource = StringResource(R.string.download_to)
        val edit_episode_msg: StringResource = StringResource(R.string.edit_episode_msg)
        val new_local_cartoon: StringResource = StringResource(R.string.new_local_cartoon)
        val local_cartoon_creating: StringResource = StringResource(R.string.local_cartoon_creating)
        val create_local_cartoon_from_current: StringResource = StringResource(R.string.create_local_cartoon_from_current)
        /**
         * The longest name in the object, used exactly as the R.string member it wraps.
         * local_cartoon_name_repeat_reenter, a few entries down, is a separate key.
         */
        val create_local_cartoon_from_current_name_repeat: StringResource = StringResource(R.string.create_local_cartoon_from_current_name_repeat)
        val refresh_local_cartoon: StringResource = StringResource(R.string.refresh_local_cartoon)
        val new_local_cartoon_name: StringResource = StringResource(R.string.new_local_cartoon_name)
        val local_cartoon_name_repeat_reenter: StringResource = StringResource(R.string.local_cartoon_name_repeat_reenter)
        val local_item_name: StringResource = StringResource(R.string.local_item_name)
        val episode_label: StringResource = StringResource(R.string.episode_label)
        val episode_count: StringResource = StringResource(R.string.episode_count)
        val episode_repeat: StringResource = StringResource(R.string.episode_repeat)
        val sort_now: StringResource = StringResource(R.string.sort_now)
        val label_empty: StringResource = StringResource(R.string.label_empty)
        val download_stop_click_to_restart: StringResource = StringResource(R.string.download_stop_click_to_restart)
        val local_cant_dlna: StringResource = StringResource(R.string.local_cant_dlna)
        val image_save_completely: StringResource = StringResource(R.string.image_save_completely)
        val record_completely: StringResource = StringResource(R.string.record_completely)
        val local_folder_change_completely: StringResource = StringResource(R.string.local_folder_change_completely)
        val donate: StringResource = StringResource(R.string.donate)
        val donate_title: StringResource = StringResource(R.string.donate_title)
        val donate_do: StringResource = StringResource(R.string.donate_do)
        val download_decode_type: StringResource = StringResource(R.string.download_decode_type)
        val transforming_max_count: StringResource = StringResource(R.string.transforming_max_count)
        val local_no_media: StringResource = StringResource(R.string.local_no_media)
        val local_no_media_msg: StringResource = StringResource(R.string.local_no_media_msg)
        val private_path_msg: StringResource = StringResource(R.string.private_path_msg)
        val downloading_max_count: StringResource = StringResource(R.string.downloading_max_count)
        val save_to_media_ready: StringResource = StringResource(R.string.save_to_media_ready)
        val extension_push: StringResource = StringResource(R.string.extension_push)
        val extension_push_from_file: StringResource = StringResource(R.string.extension_push_from_file)
        val extension_push_completely: StringResource = StringResource(R.string.extension_push_completely)
        val extension_push_error: StringResource = StringResource(R.string.extension_push_error)
        val extension_push_from_input: StringResource = StringResource(R.string.extension_push_from_input)
        /**
         * js_file_url, js_code and js_repo come first, followed by their three _desc partners.
         * js_file_url is index 410 and js_file_url_desc is index 413, so each pair is three
         * positions apart.
         */
        val js_file_url: StringResource = StringResource(R.string.js_file_url)
        val js_code: StringResource = StringResource(R.string.js_code)
        val js_repo: StringResource = StringResource(R.string.js_repo)
        val js_file_url_desc: StringResource = StringResource(R.string.js_file_url_desc)
        val js_code_desc: StringResource = StringResource(R.string.js_code_desc)
        val js_repo_desc: StringResource = StringResource(R.string.js_repo_desc)
        val succeed: StringResource = StringResource(R.string.succeed)
        val download_fail: StringResource = StringResource(R.string.download_fail)
        val load_fail: StringResource = StringResource(R.string.load_fail)
        val import_word: StringResource = StringResource(R.string.import_word)
        val js_extension: StringResource = StringResource(R.string.js_extension)
        /**
         * js_extension_encrypt and js_extension_encrypt_desc are adjacent handles. Nothing here
         * encrypts anything; they only name text.
         */
        val js_extension_encrypt: StringResource = StringResource(R.string.js_extension_encrypt)
        val js_extension_encrypt_desc: StringResource = StringResource(R.string.js_extension_encrypt_desc)
        val developers_setting: StringResource = StringResource(R.string.developers_setting)
        val encrypt_completely: StringResource = StringResource(R.string.encrypt_completely)
        val js_extension_push: StringResource = StringResource(R.string.js_extension_push)
        val show_more: StringResource = StringResource(R.string.show_more)
        val show_less: StringResource = StringResource(R.string.show_less)
        val choose_playline: StringResource = StringResource(R.string.choose_playline)
        val change_line: StringResource = StringResource(R.string.change_line)
        val play_from: StringResource = StringResource(R.string.play_from)
        val no_play_from_tips: StringResource = StringResource(R.string.no_play_from_tips)
        val click_to_search_play_from: StringResource = StringResource(R.string.click_to_search_play_from)
        val click_to_change_play_from: StringResource = StringResource(R.string.click_to_change_play_from)
        val no_media_res_tips: StringResource = StringResource(R.string.no_media_res_tips)
        val click_to_change_search_from_user: StringResource = StringResource(R.string.click_to_change_search_from_user)
        val media_finding: StringResource = StringResource(R.string.media_finding)
        val use_tablet_mode: StringResource = StringResource(R.string.use_tablet_mode)
        val auto_full_screen: StringResource = StringResource(R.string.auto_full_screen)
        /**
         * xifan is used as its R.string member names it, at index 439, the second-to-last entry.
         */
        val xifan: StringResource = StringResource(R.string.xifan)
        /**
         * Last string, index 440. It shares its name with images.bangumi but is a StringResource;
         * from outside this object, write it as Res.strings.bangumi.
         */
        val bangumi: StringResource = StringResource(R.string.bangumi)

        /**
         * Returns a new list of all 441 handles on each call, in declaration order, so values()[0]
         * === app_name and values()[440] === bangumi. The bare names replay and bangumi here
         * resolve to this object's own StringResource members. Caching the result is up to
         * callers, because each call builds the list again.
         */
        override fun values(): List<StringResource> = listOf(
            app_name, debug_source, anim, watch_anim, read_comic,
            read_novel, setting, anim_timeline, anim_title, comic_title, novel_title, search, change_source,
            is_empty, loading, parsing, waiting, download_create_failed, default_value, cancel, confirm, back,
            info_moesnackbar_swipe, now_in_private, in_private, in_private_msg, appearance_setting,
            player_setting, download_setting, extension_setting, use_external_player, player_bottom_nav_padding,
            player_orientation_mode, double_tap_fast, fast_time, double_tap_fast_top, fast_time_top,
            fast_time_bottom, channel_name, max_cache_size, unlimited, disable, should_reboot, theme, dark_mode,
            dark_on, dark_off, dark_auto, is_dynamic_color, is_dynamic_color_msg, dynamic_color_enable_msg,
            long_press_fast_forward, show, pad_mode, auto, always_on, always_off, discover, home, my_anim,
            update, check_update, mine_history, explore, manage, more, edit, delete_tag, rename_tag, new_tag,
            change_tag, no_tag, click_to_manage_tag, tag_manage, source_store, need_vpn,
            source_config_need_reboot, source_config, source_manage, choose_source, choose_source_to_migrate,
            today, yesterday, day_age, click_to_update, update_strict, last_update_at, doing_update,
            evlaro_too_old, update_error, empty_update, start_update_strict, start_update,
            start_update_selection, start_update_tag, doing_update_wait, refresh, change_device, research,
            screen_cast, ext_player, net_error, click_to_refresh, click_to_retry, anim_search, click_to_up_top,
            please_input_keyword_to_search, list_most_bottom, no_play_line, migrating, make_sure_to_migrate,
            migrate_sus, migrate_cover_failed_click_to_search, migrate_start, migrate_now, cartoon_migrate,
            help, migrate_support_one, long_press_to_star, source_loading, no_source, click_to_get,
            waiting_parse, waiting_transformer, waiting_parsing, store_err_need_vpn, store_get, website_get,
            group_get, long_press_to_delete, click_to_install, install_permissions_please, add_group_get,
            try_qq_group, announcement, no_history, source_not_found, loading_error, source_error, clear,
            filter, select_all, select_invert, play_error, retry, play_speeding_up, no_overlay_permission,
            unselected_device, play_now, play, pause, stop, auto_tiny, auto_tiny_msg, history, search_history,
            delete, locked, no_star_bangumi, click_star, stared, stared_min, star, started_miro, click_collect,
            collected, local_collected, local_collect, collected_min, no_collect, click_to_collect, has,
            detailed_error, web_view, full_screen, full_screen_exit, please_overlay_permission, about, author,
            github, qq_groud, website, version, update_list, first_anno, open_source_url, speed, episode,
            replay, replay_error, last_episode_title, search_same_bangumi, dlne_state_playing, dlne_state_pause,
            dlne_state_stop, dlne_state_error, dlne_state_loading, please_choose_device, dnla_try_play,
            dnla_try_pause, dnla_try_stop, dlna_alert, delete_confirmation_num, delete_confirmation,
            clear_confirmation, qq_chanel, telegram, click_to_join, click_to_explore, extension, source, open,
            close, video, detailed, app_detailed, all_word, default_word, theme_default, theme_greenapple,
            theme_midnightdusk, theme_strawberry, theme_tako, theme_tealturqoise, web_view_init_error_msg,
            web_view_compatible, web_view_compatible_msg, some_page_should_reboot, long_touch_to_drag,
            click_to_add, try_play_next, play_list, play_process_if_migrate, play_line, long_touch_to_delete,
            reverse, select_to_download, select_to_delete, delete_selection, start_download, download,
            local_download, download_history, pausing, downloading, add_download_completely, download_error,
            decrypting, decrypt_error, transcoding, transcode_error, quick_download_mode, need_close_quick,
            no_need, close_quick_mode, click_to_view, click_install, download_completely, finished,
            no_support_break_point, video_num_x, x_downloading, copying, download_path, private_download_path,
            public_download_path, public_movie_path, public_dcim_path, next_download_work,
            no_support_download_direct, retry_when_permission, please_permission, sort_by_create_time,
            sort_by_update_time, sort_by_title, sort_by_watch, sort_by_source, need_update,
            filter_with_is_update, filter_with_has_tag, filter_with_is_up, push_pin, gather_search, name_word,
            sort, grid_count, backup_and_store, backup, restore, start_backup, backup_doing, restore_doing,
            backup_error, no_document, create_document_err, backup_completely, sure_to_backup, sure_to_restore,
            sure_to_deleted_restore, restore_export_completely, restore_error, restore_completely,
            backup_success, cartoon_data, cartoon_data_desc, cartoon_star, cartoon_history, preference_data,
            preference_desc, extension_desc, share_file, load_type_installed, load_type_file_apk,
            load_type_file_js, add_store_file_completely, add_store_file_failed, add_store_file_rename_error,
            comment, app_too_old, extension_too_old, load_error, share, choose_target_app,
            need_cloudflare_please_wait, please_cloudflare, cloudflare_completely, custom_speed,
            please_input_right_speed, default_speed, player_seek_full_width_time_ms, video_scale_type_default,
            video_scale_type_16_9, video_scale_type_4_3, video_scale_type_match_parent,
            video_scale_type_original, video_scale_type_center_crop, video_scale_type_adapt, tag_custom,
            record_gif, record_video, record_start, record_stop, record_error, record_success,
            resuming_download, fps, quality, quality_error, save_media, save_gif, save_video, save, save_start,
            recording, saving, welcome, setting_first, choose_folder_to_bangumi, choose_folder_to_bangumi_msg,
            current_choose_folder, folder_use_private_msg, private_folder, choose_folder, choose_folder_failed,
            get_app_list_permission, notification_permission, notification_permission_msg,
            notification_permission_toast, get_app_list_permission_msg, get_app_list_permission_toast, next,
            local, local_source, local_source_desc, local_folder_error, download_to, edit_episode_msg,
            new_local_cartoon, local_cartoon_creating, create_local_cartoon_from_current,
            create_local_cartoon_from_current_name_repeat, refresh_local_cartoon, new_local_cartoon_name,
            local_cartoon_name_repeat_reenter, local_item_name, episode_label, episode_count, episode_repeat,
            sort_now, label_empty, download_stop_click_to_restart, local_cant_dlna, image_save_completely,
            record_completely, local_folder_change_completely, donate, donate_title, donate_do,
            download_decode_type, transforming_max_count, local_no_media, local_no_media_msg, private_path_msg,
            downloading_max_count, save_to_media_ready, extension_push, extension_push_from_file,
            extension_push_completely, extension_push_error, extension_push_from_input, js_file_url, js_code,
            js_repo, js_file_url_desc, js_code_desc, js_repo_desc, succeed, download_fail, load_fail,
            import_word, js_extension, js_extension_encrypt, js_extension_encrypt_desc, developers_setting,
            encrypt_completely, js_extension_push, show_more, show_less, choose_playline, change_line,
            play_from, no_play_from_tips, click_to_search_play_from, click_to_change_play_from,
            no_media_res_tips, click_to_change_search_from_user, media_finding, use_tablet_mode,
            auto_full_screen, xifan, bangumi
        )
    }
}
